package com.obbetor.echoesboard.data.local.entity

/**
 * Links one card to one tag by id; a card with several tags needs one instance per tag.
 */
data class CardTagCrossRef(
    val cardId: String,
    val tagId: String,
)
