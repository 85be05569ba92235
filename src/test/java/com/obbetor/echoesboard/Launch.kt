package com.obbetor.echoesboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start commands, not a test (surefire's default pattern leaves it out): starts the
 * app under Robolectric with the real Application, lets it settle, and writes what the screen
 * shows to target/screens/<name>.png. -Dview=<file> opens a board file in MainActivity,
 * -Dshare=<text> shares text to CaptureActivity; neither starts MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<EchoesBoardApp>()
        val view = System.getProperty("view")?.takeIf { it.isNotEmpty() }
        val share = System.getProperty("share")?.takeIf { it.isNotEmpty() }
        val (name, intent) = when {
            share != null -> "capture" to Intent(context, CaptureActivity::class.java)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share)
            view != null -> "import" to Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(File(view).absoluteFile))
            else -> "home" to Intent(context, MainActivity::class.java)
        }
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            // Room answers on its own threads: give them real time between frames.
            repeat(30) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap).apply { drawColor(Color.LTGRAY) }
                // Every window in turn, so a dialog or sheet shows over its activity.
                val windows = WindowManagerGlobal.getInstance()
                windows.viewRootNames.map { windows.getRootView(it) }.forEach { it.draw(canvas) }
                val file = File("target/screens/$name.png").absoluteFile
                file.parentFile.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screen written to $file")
            }
        }
    }
}
