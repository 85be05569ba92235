/*
 * Converts cards between the Room row and the domain model field by field, storing the platform
 * enum as its name string.
 */
package com.obbetor.echoesboard.data.local.entity

import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.model.SourcePlatform

fun CardEntity.toDomain(): Card = Card(
    id = id,
    boardId = boardId,
    cardNumber = cardNumber,
    sourceUrl = sourceUrl,
    // Unknown stored platform names fall back to WEB
    sourcePlatform = runCatching { SourcePlatform.valueOf(sourcePlatform) }.getOrDefault(SourcePlatform.WEB),
    sourceHandle = sourceHandle,
    thumbnailUrl = thumbnailUrl,
    localThumbnailPath = localThumbnailPath,
    thumbnailWidth = thumbnailWidth,
    thumbnailHeight = thumbnailHeight,
    caption = caption,
    userNote = userNote,
    tagIds = tagIds,
    isDone = isDone,
    createdAt = createdAt,
)

/**
 * sourcePlatform is written as the enum name; a row whose stored name matched no SourcePlatform
 * was read as WEB, so saving that card back writes WEB over the old name.
 */
fun Card.toEntity(): CardEntity = CardEntity(
    id = id,
    boardId = boardId,
    cardNumber = cardNumber,
    sourceUrl = sourceUrl,
    sourcePlatform = sourcePlatform.name,
    sourceHandle = sourceHandle,
    thumbnailUrl = thumbnailUrl,
    localThumbnailPath = localThumbnailPath,
    thumbnailWidth = thumbnailWidth,
    thumbnailHeight = thumbnailHeight,
    caption = caption,
    userNote = userNote,
    tagIds = tagIds,
    isDone = isDone,
    createdAt = createdAt,
)
