/*
 * Drives the card detail screen under Robolectric against seeded data: a board "Trip" holding a
 * tagged Instagram card and a web card. Each test reaches the first card through openFirstCard. It
 * then checks what the screen shows, what it starts, or what it writes back. Results are read with
 * data, which opens its own connection to the app's database, so the asserts see stored rows
 * rather than screen state.
 */
package com.obbetor.echoesboard

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import com.obbetor.echoesboard.domain.model.SourcePlatform
import com.obbetor.echoesboard.domain.model.Tag
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardDetailTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var boardId: String
    private lateinit var firstId: String
    private lateinit var secondId: String

    /**
     * Runs before each test. The tag is created first, so the card's tagIds entry "beach" refers
     * to a stored tag. Both card ids and the board id are kept for the asserts.
     */
    @Before
    fun seed() = data {
        tags.createTag(Tag("beach", "beach", "#0af"))
        boardId = createBoard("Trip").id
        firstId = saveCard(
            boardId, "https://www.instagram.com/natgeo/", SourcePlatform.INSTAGRAM, sourceHandle = "@natgeo",
            caption = "Sunset", userNote = "bring camera", tagIds = listOf("beach"),
        ).id
        secondId = saveCard(boardId, "https://example.org", SourcePlatform.WEB, caption = "Second").id
    }

    /**
     * Returns the scenario from openBoard so a test can pass it to deliverPick. Waiting for the
     * user note marks that the detail view has opened, not just the board.
     */
    private fun openFirstCard() = rule.openBoard("Trip").also {
        rule.waitForText("Sunset")
        rule.click("Sunset")
        rule.waitForText("bring camera")
    }

    @Test
    fun showsTheCardAndOpensItsLink() {
        openFirstCard()
        // "#001" is card number 1 as the screen formats it.
        listOf("#001", "Instagram", "@natgeo", "Sunset", "beach").forEach { rule.waitForText(it) }
        rule.scrollClick(str(R.string.open_in_source))
        // Robolectric records started activities instead of running them, so the link is checked
        // through the recorded intent.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.instagram.com/natgeo/", view.dataString)
    }

    @Test
    fun editsCaptionNoteAndPhoto() {
        val scenario = openFirstCard()
        rule.clickIcon(str(R.string.edit))
        // The first text field holds the caption and the second the note. Blanks in the note are
        // expected to clear it, as the null userNote assert below shows.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Dusk")
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("   ")
        rule.scrollClick(str(R.string.change_photo))
        val image = pickedImage()
        rule.deliverPick(scenario, image)
        rule.scrollClick(str(R.string.save))
        rule.waitForText("Dusk")
        rule.waitForGone("bring camera")

        val card = data { cards.getCardById(firstId).first()!! }
        assertEquals("Dusk", card.caption)
        assertNull(card.userNote)
        // The picked file lives in cacheDir. The stored thumbnail must sit under filesDir with the
        // same bytes, so the app keeps its own copy.
        assertTrue(card.localThumbnailPath!!.startsWith(app.filesDir.path))
        assertArrayEquals(image.readBytes(), File(card.localThumbnailPath!!).readBytes())
    }

    @Test
    fun deletingGoesBackToTheBoardWhichNoLongerHoldsTheCard() {
        openFirstCard()
        rule.clickIcon(str(R.string.delete_card))
        rule.waitForText(str(R.string.delete_card_confirm_title))
        rule.click(str(R.string.delete))
        rule.waitForGone("Sunset")
        rule.waitForText("Second")
        val board = data { boards.getBoardById(boardId).first()!! }
        // The count drops from 2 to 1, and only the second card is left in the cover list.
        assertEquals(1, board.cardCount)
        assertEquals(listOf(secondId), board.coverCardIds)
        assertNull(data { cards.getCardById(firstId).first() })
    }
}
