/*
 * Checks opening a board file: MainActivity is launched with an ACTION_VIEW intent for the file's
 * Uri. A board exported with ExportBoardUseCase must import as a second board with the same cards
 * and its own thumbnail copies. A file that cannot be read shows an error. Recreating the activity
 * keeps that error on screen without opening the import a second time.
 */
package com.obbetor.echoesboard

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.obbetor.echoesboard.domain.model.SourcePlatform
import com.obbetor.echoesboard.domain.usecase.ExportBoardUseCase
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImportBoardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun view(uri: Uri) = ActivityScenario.launch<MainActivity>(
        Intent(app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(uri),
    )

    @Test
    fun anExportedBoardImportsAsANewBoardWithItsCards() {
        // FileProvider keeps an earlier test's folders in a static map. Clearing it lets the
        // export resolve paths in this test's data folder.
        forgetFileProviderPaths()
        val thumbnail = File(app.filesDir, "thumb.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val (originalId, uri) = data {
            val board = createBoard("Beach")
            val first = saveCard(
                board.id, "https://www.instagram.com/natgeo/", SourcePlatform.INSTAGRAM, sourceHandle = "@natgeo",
                localThumbnailPath = thumbnail.path, caption = "Waves", userNote = "go early",
            )
            // The first card is marked done, so the comparison below also covers isDone.
            cards.setCardDone(first.id, true)
            saveCard(board.id, "https://example.org", SourcePlatform.WEB, caption = "Hotel")
            // The original id is returned with the export's Uri so the imported board can be told
            // apart later.
            board.id to ExportBoardUseCase(context, boards, cards)(board.id)
        }
        view(uri)
        // The confirm text holds the board name and its card count, 2.
        rule.waitForText(str(R.string.import_board_body, "Beach", 2))
        rule.click(str(R.string.import_board_action))
        rule.waitForText("Hotel")
        rule.waitForText("Waves")

        val original = data { cards.getCardsForBoard(originalId).first() }
        val imported = data {
            val board = boards.getAllBoards().first().single { it.id != originalId }
            assertEquals("Beach", board.name)
            assertEquals(2, board.cardCount)
            cards.getCardsForBoard(board.id).first()
        }
        // Cards are compared field by field, leaving out ids, since the imported rows belong to a
        // different board.
        assertEquals(original.map { listOf(it.cardNumber, it.sourceUrl, it.sourcePlatform, it.sourceHandle, it.caption, it.userNote, it.isDone) },
            imported.map { listOf(it.cardNumber, it.sourceUrl, it.sourcePlatform, it.sourceHandle, it.caption, it.userNote, it.isDone) })
        val copy = imported.first().localThumbnailPath!!
        // The imported card must point to a new file holding the same bytes, not to the original
        // thumbnail.
        assertNotEquals(thumbnail.path, copy)
        assertArrayEquals(thumbnail.readBytes(), File(copy).readBytes())
    }

    private fun viewUnreadableFile(): ActivityScenario<MainActivity> {
        // The text is not a board file. The helper waits for the read error before returning the
        // scenario.
        val file = File(app.cacheDir, "broken.echoesboard").apply { writeText("not a board") }
        return view(Uri.fromFile(file)).also { rule.waitForText("Could not read the board file.") }
    }

    @Test
    fun anUnreadableFileShowsTheError() {
        viewUnreadableFile()
        rule.waitForText(str(R.string.back))
    }

    @Test
    fun recreatingTheActivityDoesNotOpenTheImportAgain() {
        val scenario = viewUnreadableFile()
        // After recreate the error is still shown. One back press clears it, so no second import
        // screen was stacked under it.
        scenario.recreate()
        rule.waitForText("Could not read the board file.")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForGone("Could not read the board file.")
    }
}
