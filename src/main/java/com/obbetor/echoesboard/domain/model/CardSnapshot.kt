/*
 * Holds one card's data as a kotlinx-serializable value, including an optional inline thumbnail
 * with its dimensions.
 */
package com.obbetor.echoesboard.domain.model

import kotlinx.serialization.Serializable

/**
 * Only cardNumber, sourceUrl, sourcePlatform and createdAt lack defaults.
 */
@Serializable
data class CardSnapshot(
    val cardNumber: Int,
    val sourceUrl: String,
    val sourcePlatform: String,
    val sourceHandle: String? = null,
    val caption: String? = null,
    val userNote: String? = null,
    val thumbnailBase64: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val isDone: Boolean = false,
    val createdAt: String,
)
