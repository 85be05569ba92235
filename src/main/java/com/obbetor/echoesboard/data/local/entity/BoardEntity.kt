/*
 * Room row for one board in the boards table, keyed by id; the List and Instant columns can be
 * stored only through Room type converters.
 */
package com.obbetor.echoesboard.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(tableName = "boards")
data class BoardEntity(
    @PrimaryKey val id: String,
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
