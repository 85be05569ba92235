/*
 * Exercises the data layer without any screen. Each test opens an AppData, works through its
 * boards, cards and tags repositories or its db handle, and closes it with use. The tests cover
 * per-board card numbering and the card count and cover list a board keeps as cards come and go.
 * They also cover how tag links are replaced on update. The last test opens a database written at
 * version 1, which must come up at version 4 with its rows intact.
 */
package com.obbetor.echoesboard

import android.database.sqlite.SQLiteDatabase
import com.obbetor.echoesboard.domain.model.SourcePlatform
import com.obbetor.echoesboard.domain.model.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Test
    fun cardNumbersRunPerBoardFromOne() = runBlocking {
        AppData().use { data ->
            val a = data.createBoard("A")
            val b = data.createBoard("B")
            // Cards go to boards A, A, B and A in that order. Each board counts from 1 on its own,
            // so A gets 1, 2 and 3 and B gets 1.
            val numbers = listOf(a, a, b, a).map { data.saveCard(it.id, "https://x.org/${it.name}", SourcePlatform.WEB).cardNumber }
            assertEquals(listOf(1, 2, 1, 3), numbers)
        }
    }

    @Test
    fun boardCountAndCoverIdsFollowAddsAndRemoves() = runBlocking {
        AppData().use { data ->
            val board = data.createBoard("Covers")
            val ids = (1..5).map { data.saveCard(board.id, "https://x.org/$it", SourcePlatform.WEB).id }
            var stored = data.boards.getBoardById(board.id).first()!!
            assertEquals(5, stored.cardCount)
            // Five cards are added, but only the first four ids are kept as covers, in insertion
            // order.
            assertEquals(ids.take(4), stored.coverCardIds)

            // Removing a cover card frees its slot for the next card added.
            data.boards.recordCardRemoved(board.id, ids[1])
            val sixth = data.saveCard(board.id, "https://x.org/6", SourcePlatform.WEB).id
            stored = data.boards.getBoardById(board.id).first()!!
            // The remaining covers keep their order and the sixth card takes the fourth slot. The
            // count is 5: six adds minus one recorded removal.
            assertEquals(listOf(ids[0], ids[2], ids[3], sixth), stored.coverCardIds)
            assertEquals(5, stored.cardCount)

            val empty = data.createBoard("Empty")
            // Recording a removal on a board with no cards, for an id it never held, must leave
            // the count at 0 rather than below it.
            data.boards.recordCardRemoved(empty.id, "none")
            assertEquals(0, data.boards.getBoardById(empty.id).first()!!.cardCount)
        }
    }

    @Test
    fun tagLinksAreReplacedOnUpdate() = runBlocking {
        AppData().use { data ->
            listOf(Tag("t1", "red", "#f00"), Tag("t2", "blue", "#00f"), Tag("t3", "green", "#0f0")).forEach { data.tags.createTag(it) }
            val board = data.createBoard("Tagged")
            val card = data.saveCard(board.id, "https://x.org", SourcePlatform.WEB, tagIds = listOf("t1", "t2"))
            // The asserts check both the card's tagIds and the card_tag_cross_ref rows. So the old
            // links t1 and t2 must be removed, not just joined by t3.
            data.cards.updateCard(card.copy(tagIds = listOf("t3")))

            val stored = data.cards.getCardById(card.id).first()!!
            assertEquals(listOf("green"), data.tags.getTagsByIds(stored.tagIds).first().map { it.name })
            // The raw query is moved to Dispatchers.IO, off the test's thread. The cursor is read
            // row by row until moveToNext returns false.
            val links = withContext(Dispatchers.IO) {
                data.db.query("SELECT tagId FROM card_tag_cross_ref WHERE cardId = ?", arrayOf(card.id)).use { c ->
                    generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
                }
            }
            assertEquals(listOf("t3"), links)

            data.cards.deleteCard(card.id)
            assertNull(data.cards.getCardById(card.id).first())
        }
    }

    @Test
    fun versionOneDatabaseIsMigratedToFourWithItsRows() = runBlocking {
        // A short-lived AppData lends its context. The database file is then deleted so the
        // version 1 schema below goes into a fresh file.
        val context = AppData().use { it.context }
        val file = context.getDatabasePath("echoes_board.db")
        context.deleteDatabase(file.name)
        file.parentFile!!.mkdirs()
        // Builds the version 1 tables by hand with one board and one card. The card's cardNumber
        // of 7 and the board's cover list must survive the upgrade.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE boards (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, description TEXT, coverCardIds TEXT NOT NULL, cardCount INTEGER NOT NULL, isPublic INTEGER NOT NULL, shareId TEXT, createdAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE cards (id TEXT NOT NULL PRIMARY KEY, boardId TEXT NOT NULL, cardNumber INTEGER NOT NULL, sourceUrl TEXT NOT NULL, sourcePlatform TEXT NOT NULL, sourceHandle TEXT, thumbnailUrl TEXT, localThumbnailPath TEXT, thumbnailWidth INTEGER, thumbnailHeight INTEGER, caption TEXT, userNote TEXT, tagIds TEXT NOT NULL, createdAt INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE tags (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, color TEXT NOT NULL)")
            db.execSQL("CREATE TABLE card_tag_cross_ref (cardId TEXT NOT NULL, tagId TEXT NOT NULL, PRIMARY KEY(cardId, tagId))")
            db.execSQL("INSERT INTO boards VALUES ('b1', 'Old', NULL, '[\"c1\"]', 1, 0, NULL, 1000, 2000)")
            db.execSQL("INSERT INTO cards VALUES ('c1', 'b1', 7, 'https://pin.it/x', 'PINTEREST', 'Pinterest', NULL, NULL, NULL, NULL, 'cap', NULL, '[]', 1000)")
            // Marking the file as version 1 makes the next open migrate it up to 4.
            db.version = 1
        }

        AppData().use { data ->
            val board = data.boards.getBoardById("b1").first()!!
            assertEquals("Old", board.name)
            assertEquals(listOf("c1"), board.coverCardIds)
            // category, coverImagePath and isDone are not in the version 1 tables, so after
            // migration they read as null and false.
            assertNull(board.category)
            assertNull(board.coverImagePath)
            val card = data.cards.getCardById("c1").first()!!
            assertEquals(7, card.cardNumber)
            assertFalse(card.isDone)
            // Numbering continues from the migrated card's 7, so the next card in b1 is number 8.
            assertEquals(8, data.saveCard("b1", "https://pin.it/y", SourcePlatform.PINTEREST).cardNumber)
            assertEquals(4, withContext(Dispatchers.IO) { data.db.openHelper.readableDatabase.version })
        }
    }
}
