/*
 * Provides a single Room database for the whole app and hands out its three DAOs. Hilt first
 * builds the database through provideDatabase, then calls each DAO getter on that same shared
 * instance.
 */
package com.obbetor.echoesboard.di

import android.content.Context
import androidx.room.Room
import com.obbetor.echoesboard.data.local.dao.BoardDao
import com.obbetor.echoesboard.data.local.dao.CardDao
import com.obbetor.echoesboard.data.local.dao.TagDao
import com.obbetor.echoesboard.data.local.database.EchoesBoardDatabase
import com.obbetor.echoesboard.data.local.database.MIGRATION_1_2
import com.obbetor.echoesboard.data.local.database.MIGRATION_2_3
import com.obbetor.echoesboard.data.local.database.MIGRATION_3_4
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): EchoesBoardDatabase =
        Room.databaseBuilder(context, EchoesBoardDatabase::class.java, "echoes_board.db")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
            .build()

    @Provides
    @Singleton
    fun provideBoardDao(db: EchoesBoardDatabase): BoardDao = db.boardDao()

    @Provides
    @Singleton
    fun provideCardDao(db: EchoesBoardDatabase): CardDao = db.cardDao()

    @Provides
    @Singleton
    fun provideTagDao(db: EchoesBoardDatabase): TagDao = db.tagDao()
}
