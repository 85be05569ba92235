/*
 * Room join table linking card ids to tag ids.
 */
package com.obbetor.echoesboard.data.local.entity

import androidx.room.Entity

/**
 * The composite key allows each card-tag pair only once.
 */
@Entity(tableName = "card_tag_cross_ref", primaryKeys = ["cardId", "tagId"])
data class CardTagCrossRef(
    val cardId: String,
    val tagId: String,
)
