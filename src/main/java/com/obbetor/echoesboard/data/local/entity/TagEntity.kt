/*
 * Room row for one tag in the tags table, keyed by its id.
 */
package com.obbetor.echoesboard.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tags")
data class TagEntity(
    @PrimaryKey val id: String,
    val name: String,
    val color: String,
)
