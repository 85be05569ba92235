/*
 * The Room database over the boards, cards, tags and card-tag link tables, at schema version 4. A
 * change to any entity needs the version raised and a Migration like those in Migrations.kt.
 */
package com.obbetor.echoesboard.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obbetor.echoesboard.data.local.TypeConverters
import com.obbetor.echoesboard.data.local.dao.BoardDao
import com.obbetor.echoesboard.data.local.dao.CardDao
import com.obbetor.echoesboard.data.local.dao.TagDao
import com.obbetor.echoesboard.data.local.entity.BoardEntity
import com.obbetor.echoesboard.data.local.entity.CardEntity
import com.obbetor.echoesboard.data.local.entity.CardTagCrossRef
import com.obbetor.echoesboard.data.local.entity.TagEntity

@Database(
    entities = [BoardEntity::class, CardEntity::class, TagEntity::class, CardTagCrossRef::class],
    version = 4,
    exportSchema = false,
)
/**
 * The converter class turns column types that Room cannot store directly into storable values.
 */
@androidx.room.TypeConverters(TypeConverters::class)
abstract class EchoesBoardDatabase : RoomDatabase() {
    abstract fun boardDao(): BoardDao
    abstract fun cardDao(): CardDao
    abstract fun tagDao(): TagDao
}
