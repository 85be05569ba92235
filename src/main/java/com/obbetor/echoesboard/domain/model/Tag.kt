/*
 * Plain value type for a tag, holding an id, a display name and a color string.
 */
package com.obbetor.echoesboard.domain.model

data class Tag(
    val id: String,
    val name: String,
    val color: String,
)
