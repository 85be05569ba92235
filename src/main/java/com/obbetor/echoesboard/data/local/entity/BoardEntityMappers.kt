/*
 * Converts boards between the Room row and the domain model field by field, storing the category
 * enum as its name string.
 */
package com.obbetor.echoesboard.data.local.entity

import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.BoardCategory

fun BoardEntity.toDomain(): Board = Board(
    id = id,
    name = name,
    description = description,
    // Unknown stored category names map to no category
    category = category?.let { runCatching { BoardCategory.valueOf(it) }.getOrNull() },
    coverImagePath = coverImagePath,
    coverCardIds = coverCardIds,
    cardCount = cardCount,
    isPublic = isPublic,
    shareId = shareId,
    createdAt = createdAt,
    updatedAt = updatedAt,
)

/**
 * category is written as the enum name; a row holding a name that matches no BoardCategory reads
 * back as null, so saving that board again stores null and loses the old string.
 */
fun Board.toEntity(): BoardEntity = BoardEntity(
    id = id,
    name = name,
    description = description,
    coverCardIds = coverCardIds,
    cardCount = cardCount,
    isPublic = isPublic,
    shareId = shareId,
    category = category?.name,
    coverImagePath = coverImagePath,
    createdAt = createdAt,
    updatedAt = updatedAt,
)
