/*
 * Starts MainActivity through createAndroidComposeRule. It checks that the Application is
 * EchoesBoardApp with its Hilt singleton component. It then checks that home shows its title and,
 * with an empty database, the no-boards message.
 */
package com.obbetor.echoesboard

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun mainActivityStartsWithTheAppComponentAndShowsHome() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is EchoesBoardApp)
        // The generated component class shows the app was built with Hilt's singleton component.
        assertTrue((app as EchoesBoardApp).generatedComponent() is EchoesBoardApp_HiltComponents.SingletonC)
        rule.onNodeWithText(rule.activity.getString(R.string.boards_title)).assertExists()
        rule.waitForText(str(R.string.no_boards_yet))
    }
}

