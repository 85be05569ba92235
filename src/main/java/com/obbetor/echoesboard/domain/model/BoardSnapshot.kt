package com.obbetor.echoesboard.domain.model

import kotlinx.serialization.Serializable

/**
 * Serializable copy of a board's metadata: name, description, category.
 */
@Serializable
data class BoardSnapshot(
    val name: String,
    val description: String? = null,
    val category: String? = null,
)
