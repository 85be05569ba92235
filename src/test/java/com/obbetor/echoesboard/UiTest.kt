package com.obbetor.echoesboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Helpers for tests that drive the app's screens. */
val app: EchoesBoardApp get() = ApplicationProvider.getApplicationContext()

fun str(id: Int, vararg args: Any): String = app.getString(id, *args)

/** Runs [block] on a second connection to the app's database. */
fun <T> data(block: suspend AppData.() -> T): T = runBlocking { AppData().use { it.block() } }

/** Waits for work that other threads post to the main looper, which waitUntil alone may not run. */
fun ComposeTestRule.await(condition: () -> Boolean) {
    repeat(200) {
        if (condition()) return
        Thread.sleep(50)
        waitForIdle()
    }
    throw AssertionError("Condition not met in 10 s")
}

fun ComposeTestRule.waitForText(text: String) = await { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForGone(text: String) = await { onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

fun ComposeTestRule.click(text: String) = onNodeWithText(text).performClick()

/** Clicks a chip whose label may also show elsewhere. */
fun ComposeTestRule.clickChip(text: String) = onNode(hasText(text) and isSelectable()).performClick()

/** Clicks a node of a scrolling column, once scrolled into view. */
fun ComposeTestRule.scrollClick(text: String) = onNodeWithText(text).performScrollTo().performClick()

fun ComposeTestRule.clickIcon(description: String) =
    onNode(hasContentDescription(description) and hasClickAction()).performClick()

/** Asserts that the texts are shown from top to bottom in the given order. */
fun ComposeTestRule.assertOrder(vararg texts: String) = assertTrue(isInOrder(*texts))

/** Whether the texts are shown from top to bottom in the given order. */
fun ComposeTestRule.isInOrder(vararg texts: String) =
    texts.map { onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }.zipWithNext().all { (a, b) -> a < b }

fun ComposeTestRule.openBoard(name: String): ActivityScenario<MainActivity> =
    ActivityScenario.launch(MainActivity::class.java).also {
        waitForText(name.uppercase())
        click(name.uppercase())
        waitForText(name)
    }

/** A picked image: a file whose bytes the app must copy. */
fun pickedImage(): File = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }

/** Answers the photo picker that the activity started with [image]. */
fun ComposeTestRule.deliverPick(scenario: ActivityScenario<out Activity>, image: File) {
    var started: Intent? = null
    await {
        scenario.onActivity { started = shadowOf(it).nextStartedActivityForResult?.intent }
        started != null
    }
    scenario.onActivity { shadowOf(it).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image))) }
}


/**
 * Robolectric gives each test a new data folder, but FileProvider keeps the folders of the first
 * test in this JVM in a static cache: forget them.
 */
fun forgetFileProviderPaths() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as MutableMap<*, *>).clear()
}
