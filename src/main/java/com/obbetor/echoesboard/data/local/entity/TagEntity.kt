package com.obbetor.echoesboard.data.local.entity

/**
 * Color is kept as a String and passes unchanged to and from the domain Tag.
 */
data class TagEntity(
    val id: String,
    val name: String,
    val color: String,
)
