package com.obbetor.echoesboard.domain.model

import java.time.Instant

/**
 * A saved reference to a source URL on a board, with optional thumbnail,
 * caption and user annotations.
 */
data class Card(
    val id: String,
    val boardId: String,
    val cardNumber: Int,
    val sourceUrl: String,
    val sourcePlatform: SourcePlatform,
    val sourceHandle: String?,
    val thumbnailUrl: String?,
    val localThumbnailPath: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?,
    val caption: String?,
    val userNote: String?,
    val tagIds: List<String>,
    val isDone: Boolean,
    val createdAt: Instant,
)
