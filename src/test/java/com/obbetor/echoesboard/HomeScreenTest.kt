/*
 * Drives the home screen's board list through MainActivity: ordering by latest update, and
 * creating, editing and deleting a board. Data is seeded and read back through data, a separate
 * database connection. The screen is launched with ActivityScenario. Waits look for a board's name
 * in upper case, while clicks find a tile through its content description, the name as typed.
 */
package com.obbetor.echoesboard

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.obbetor.echoesboard.domain.model.BoardCategory
import com.obbetor.echoesboard.domain.model.SourcePlatform
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Waiting for the upper-case label first makes sure the list has loaded before the tile's
     * clickable node is looked up and clicked.
     */
    private fun openMenu(boardName: String) {
        rule.waitForText(boardName.uppercase())
        rule.onNode(hasContentDescription(boardName) and hasClickAction()).performClick()
    }

    @Test
    fun boardsShowNewestUpdatedFirstWithTheirCardCount() {
        data {
            val alpha = createBoard("Alpha")
            // The short sleeps give each step a later timestamp, so the order by update time is
            // not left to a tie.
            Thread.sleep(5)
            createBoard("Beta")
            Thread.sleep(5)
            // A new card makes Alpha the latest updated board.
            saveCard(alpha.id, "https://x.org", SourcePlatform.WEB)
        }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("BETA")
        val alpha = rule.onNode(hasContentDescription("Alpha") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        val beta = rule.onNode(hasContentDescription("Beta") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        // Alpha must be either in a row above Beta or on the same row to its left. This holds for
        // both a list and a grid layout.
        assertTrue(alpha.top < beta.top || (alpha.top == beta.top && alpha.left < beta.left))
        // Alpha holds one card and Beta none, which checks both the singular and the plural label.
        rule.waitForText("1 card")
        rule.waitForText("0 cards")
    }

    @Test
    fun createsABoard() {
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText(str(R.string.no_boards_yet))
        rule.clickIcon(str(R.string.create_board))
        // The first text field is the name and the second is the description.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Road trip")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("Summer")
        // The category chip may be off screen, so it is scrolled into view before the click.
        rule.scrollClick("✈️ Travel")
        rule.click(str(R.string.save))
        rule.waitForText("ROAD TRIP")
        // single fails unless the dialog stored exactly one board.
        val board = data { boards.getAllBoards().first().single() }
        assertEquals("Road trip", board.name)
        assertEquals("Summer", board.description)
        assertEquals(BoardCategory.TRAVEL, board.category)
    }

    @Test
    fun editsNameCategoryAndCoverPhoto() {
        val id = data { createBoard("Before", category = BoardCategory.FOOD).id }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        openMenu("Before")
        rule.click(str(R.string.edit))
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("After")
        rule.scrollClick("🎨 Art")
        rule.scrollClick(str(R.string.add_cover_photo))
        val image = pickedImage()
        rule.deliverPick(scenario, image)
        // The button label changing to change_cover_photo shows the picked image was taken before
        // saving.
        rule.waitForText(str(R.string.change_cover_photo))
        rule.click(str(R.string.save))
        rule.waitForText("AFTER")

        val board = data { boards.getBoardById(id).first()!! }
        assertEquals("After", board.name)
        assertEquals(BoardCategory.ART, board.category)
        val cover = File(board.coverImagePath!!)
        // The cover must be a copy under filesDir with the picked bytes, not the picked file in
        // cacheDir.
        assertTrue(cover.path.startsWith(app.filesDir.path))
        assertArrayEquals(image.readBytes(), cover.readBytes())
    }

    @Test
    fun deletesABoardAfterConfirmation() {
        data { createBoard("Gone") }
        ActivityScenario.launch(MainActivity::class.java)
        openMenu("Gone")
        rule.click(str(R.string.delete))
        rule.waitForText(str(R.string.delete_board_confirm_title))
        // The second click on delete is the dialog's confirm button; the first one only opened the
        // dialog.
        rule.click(str(R.string.delete))
        rule.waitForText(str(R.string.no_boards_yet))
        assertTrue(data { boards.getAllBoards().first() }.isEmpty())
    }
}
