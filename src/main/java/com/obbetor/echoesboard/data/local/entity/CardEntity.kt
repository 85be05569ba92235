/*
 * Room row for one card in the cards table, keyed by id and tied to its board only by the plain
 * boardId string, with no foreign key declared.
 */
package com.obbetor.echoesboard.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * isDone has an SQL default of 0, so an insert that leaves out the column stores false.
 */
@Entity(tableName = "cards")
data class CardEntity(
    @PrimaryKey val id: String,
    val boardId: String,
    val cardNumber: Int,
    val sourceUrl: String,
    val sourcePlatform: String,
    val sourceHandle: String?,
    val thumbnailUrl: String?,
    val localThumbnailPath: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?,
    val caption: String?,
    val userNote: String?,
    val tagIds: List<String>,
    @ColumnInfo(defaultValue = "0") val isDone: Boolean = false,
    val createdAt: Instant,
)
