package com.obbetor.echoesboard.data.local.entity

import java.time.Instant

/**
 * Category holds a BoardCategory name; unknown names read back as null.
 */
data class BoardEntity(
    val id: String,
    val name: String,
    val description: String?,
    val coverCardIds: List<String>,
    val cardCount: Int,
    val isPublic: Boolean,
    val shareId: String?,
    val category: String?,
    val coverImagePath: String?,
    val createdAt: Instant,
    val updatedAt: Instant,
)
