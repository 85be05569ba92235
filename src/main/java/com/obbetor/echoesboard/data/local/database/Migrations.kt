package com.obbetor.echoesboard.data.local.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 2 adds the cards' done state; existing cards start not done. */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE cards ADD COLUMN isDone INTEGER NOT NULL DEFAULT 0")
    }
}

/** Version 3 adds the boards' category; existing boards have none. */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE boards ADD COLUMN category TEXT")
    }
}

/** Version 4 adds the boards' own cover photo; existing boards have none. */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE boards ADD COLUMN coverImagePath TEXT")
    }
}
