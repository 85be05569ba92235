/*
 * Robolectric UI tests for the board screen, run against a board named Mix that is seeded before
 * each test. The tests open the board and check the card order, the filters and sorts, toggling a
 * card done, sharing the board as a file through the FileProvider, and deleting the board. Each
 * test reads repository state inside data blocks as well as checking what is on screen.
 */
package com.obbetor.echoesboard

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.obbetor.echoesboard.domain.model.BoardExportData
import com.obbetor.echoesboard.domain.model.SourcePlatform
import com.obbetor.echoesboard.domain.model.Tag
import java.io.File
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoardScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var boardId: String
    private lateinit var firstCardId: String

    /** Mix: #1 Instagram "one" tagged red, newest; #2 TikTok "two", done; #3 web, no caption. */
    @Before
    fun seed() = data {
        forgetFileProviderPaths()
        // The tag id "red" is the one the first card lists in tagIds.
        tags.createTag(Tag("red", "red", "#f00"))
        boardId = createBoard("Mix").id
        // Cards are numbered in the order they are saved, so these three become #1, #2 and #3, as
        // the share test's list of 1, 2, 3 confirms.
        val one = saveCard(boardId, "https://www.instagram.com/p/1", SourcePlatform.INSTAGRAM, caption = "one", tagIds = listOf("red"))
        val two = saveCard(boardId, "https://www.tiktok.com/@cook/video/2", SourcePlatform.TIKTOK, caption = "two")
        // This card has no caption, so the tests find it by its handle "example.org".
        saveCard(boardId, "https://example.org/3", SourcePlatform.WEB, sourceHandle = "example.org")
        cards.setCardDone(two.id, true)
        // Moving createdAt 60 seconds into the future makes card one the newest, even though it
        // was saved first. That is the order the Newest and Oldest sorts below rely on.
        cards.updateCard(one.copy(createdAt = Instant.now().plusSeconds(60)))
        firstCardId = one.id
    }

    @Test
    fun opensWithItsCardsInNumberOrder() {
        rule.openBoard("Mix")
        rule.waitForText("example.org")
        // Default order is by card number: #1 "one", #2 "two", #3 "example.org".
        rule.assertOrder("one", "two", "example.org")
        // The tag done_2 belongs to card two, which the seed marked done.
        rule.onNodeWithTag("done_2").assertIsOn()
    }

    @Test
    fun filtersAndSortsNarrowAndOrderTheCards() {
        rule.openBoard("Mix")
        rule.waitForText("example.org")
        // The steps run in order. Done leaves only "two". Pending shows "one" and hides "two". All
        // plus the Instagram chip leaves only "one". Adding Done matches nothing, since "one" is
        // pending, which shows the no-match text. Clear restores everything. Tapping the red tag
        // hides "two", and tapping it again brings it back.
        rule.click(str(R.string.filter_done))
        rule.waitForGone("one")
        rule.assertOrder("two")
        rule.click(str(R.string.filter_pending))
        rule.waitForText("one")
        rule.waitForGone("two")
        rule.click(str(R.string.filter_all))
        rule.clickChip("Instagram")
        rule.waitForGone("example.org")
        rule.click(str(R.string.filter_done))
        rule.waitForText(str(R.string.no_cards_match_filters))
        rule.click(str(R.string.clear_filters))
        rule.waitForText("example.org")
        rule.click("red")
        rule.waitForGone("two")
        rule.click("red")
        rule.waitForText("two")

        // Number descending gives 3, 2, 1. Newest puts "one" first because of its future
        // createdAt, then card three, which was saved last. Oldest reverses that order.
        rule.click("# ↓")
        rule.await { rule.isInOrder("example.org", "two", "one") }
        rule.click("Newest")
        rule.await { rule.isInOrder("one", "example.org", "two") }
        rule.click("Oldest")
        rule.await { rule.isInOrder("two", "example.org", "one") }
    }

    @Test
    fun togglesACardDone() {
        rule.openBoard("Mix")
        rule.waitForText("one")
        rule.onNodeWithTag("done_1").performClick()
        // The test first waits for the repository to report the card done, then for the toggle's
        // semantics on screen to read On.
        rule.await { data { cards.getCardById(firstCardId).first()!!.isDone } }
        rule.await { rule.onNodeWithTag("done_1").fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
    }

    @Test
    fun sharesTheBoardAsAFileThroughTheFileProvider() {
        rule.openBoard("Mix")
        rule.clickIcon(str(R.string.share_board))
        // Sharing starts a chooser whose wrapped intent carries the stream Uri. The deprecated
        // getParcelableExtra overload is used to read it.
        rule.await { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.obbetor.echoesboard.fileprovider", uri.authority)
        // The export is written under cacheDir/exports, named after the board and given the
        // .echoesboard extension.
        val file = File(app.cacheDir, "exports/Mix.echoesboard")
        val shared = app.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }
        // Reading through the provider must give the same text as the file on disk.
        assertEquals(file.readText(), shared)
        val export = Json.decodeFromString(BoardExportData.serializer(), shared)
        assertEquals(listOf(1, 2, 3), export.cards.map { it.cardNumber })
    }

    @Test
    fun deletingTheBoardGoesBackHomeWithoutIt() {
        rule.openBoard("Mix")
        rule.clickIcon(str(R.string.delete_board))
        rule.waitForText(str(R.string.delete_board_confirm_title))
        // After the delete is confirmed, the app shows the home empty state and the repository
        // holds no boards.
        rule.click(str(R.string.delete))
        rule.waitForText(str(R.string.no_boards_yet))
        assertTrue(data { boards.getAllBoards().first() }.isEmpty())
    }
}
