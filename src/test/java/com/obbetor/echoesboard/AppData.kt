package com.obbetor.echoesboard

import androidx.test.core.app.ApplicationProvider
import com.obbetor.echoesboard.data.repository.BoardRepositoryImpl
import com.obbetor.echoesboard.data.repository.CardRepositoryImpl
import com.obbetor.echoesboard.data.repository.TagRepositoryImpl
import com.obbetor.echoesboard.di.DatabaseModule
import com.obbetor.echoesboard.domain.usecase.CreateBoardUseCase
import com.obbetor.echoesboard.domain.usecase.SaveCardUseCase
import java.io.Closeable

/**
 * The app's database, repositories and use cases joined as DatabaseModule and RepositoryModule
 * join them, for tests to seed and read. Its database is a second connection to the app's file:
 * seed before the activity starts.
 */
class AppData : Closeable {
    val context = ApplicationProvider.getApplicationContext<EchoesBoardApp>()
    val db = DatabaseModule.provideDatabase(context)
    val boards = BoardRepositoryImpl(DatabaseModule.provideBoardDao(db))
    val cards = CardRepositoryImpl(DatabaseModule.provideCardDao(db))
    val tags = TagRepositoryImpl(DatabaseModule.provideTagDao(db))
    val createBoard = CreateBoardUseCase(boards)
    val saveCard = SaveCardUseCase(cards, boards)

    override fun close() = db.close()
}
