/*
 * Holds a board as the domain layer sees it, with optional description, category, cover image and
 * share id.
 */
package com.obbetor.echoesboard.domain.model

import java.time.Instant

data class Board(
    val id: String,
    val name: String,
    val description: String?,
    val category: BoardCategory?,
    val coverImagePath: String?,
    val coverCardIds: List<String>,
    val cardCount: Int,
    val isPublic: Boolean,
    val shareId: String?,
    val createdAt: Instant,
    val updatedAt: Instant
)
