/*
 * Robolectric tests of the share flow. Each test launches CaptureActivity with an ACTION_SEND text
 * intent, picks the Inspo board, optionally types a note, saves, and then reads back the stored
 * card. The Later board is created second so that the sheet starts on a different board and the
 * test has to pick Inspo.
 */
package com.obbetor.echoesboard

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.model.SourcePlatform
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CaptureTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var inspoId: String

    @Before
    fun seed() {
        data {
            inspoId = createBoard("Inspo").id
            // The short sleep gives Later a creation time after Inspo's.
            Thread.sleep(5)
            createBoard("Later") // the newest board, selected first
        }
    }

    /** Shares [text] to the Inspo board with [note]; returns the saved card. */
    private fun share(text: String, note: String? = null): Card {
        val scenario = ActivityScenario.launch<CaptureActivity>(
            Intent(app, CaptureActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
        )
        rule.waitForText("Inspo")
        rule.clickChip("Inspo")
        note?.let { rule.onNode(hasSetTextAction()).performTextInput(it) }
        rule.scrollClick(str(R.string.save))
        // The test waits until the activity is finishing, which is the sign that saving has
        // completed.
        rule.await {
            var finishing = false
            scenario.onActivity { finishing = it.isFinishing }
            finishing
        }
        scenario.close()
        // This returns the last card the repository lists for Inspo.
        return data { cards.getCardsForBoard(inspoId).first().last() }
    }

    @Test
    fun aSharedProfileLinkBecomesTheBoardsFirstCard() {
        // A profile link with no post path still yields the handle "@natgeo".
        val card = share("https://www.instagram.com/natgeo/", note = "for the trip")
        assertEquals(1, card.cardNumber)
        assertEquals(SourcePlatform.INSTAGRAM, card.sourcePlatform)
        assertEquals("@natgeo", card.sourceHandle)
        assertEquals("for the trip", card.userNote)
        // The toast shows the card number padded to three digits, so card 1 appears as #001.
        assertEquals(str(R.string.saved_as, "#001", "Inspo"), ShadowToast.getTextOfLatestToast())

        // A second share to the same board takes the next number, 2.
        assertEquals(2, share("https://www.pinterest.com/pin/1").cardNumber)
        assertEquals(str(R.string.saved_as, "#002", "Inspo"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLinkInsideSharedTextIsKeptAlone() {
        // Only the link is kept from the surrounding words, and the handle is taken from its @
        // path.
        val card = share("Look at this https://www.tiktok.com/@cook/video/7 so good")
        assertEquals("https://www.tiktok.com/@cook/video/7", card.sourceUrl)
        assertEquals(SourcePlatform.TIKTOK, card.sourcePlatform)
        assertEquals("@cook", card.sourceHandle)
    }
}
