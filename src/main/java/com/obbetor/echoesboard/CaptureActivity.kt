/*
 * Receives text shared from another app and lets the user file it as a card. On a fresh start the
 * text goes to CaptureViewModel and the sheet is opened. From then on the sheet is drawn from the
 * view model's uiState, and a save event shows a toast, is marked consumed and closes the
 * activity.
 */
package com.obbetor.echoesboard

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obbetor.echoesboard.ui.screens.capture.CaptureSheet
import com.obbetor.echoesboard.ui.screens.capture.CaptureViewModel
import com.obbetor.echoesboard.ui.theme.EchoesBoardTheme
import dagger.hilt.android.AndroidEntryPoint

/** The share target for text/plain: shows the capture sheet over the sharing app. */
@AndroidEntryPoint
class CaptureActivity : HiltComponentActivity() {

    /**
     * viewModels() takes its factory from HiltComponentActivity, so Hilt builds this view model.
     */
    private val viewModel: CaptureViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives recreation, so the shared text is handled on the first start only.
        if (savedInstanceState == null) {
            // With no EXTRA_TEXT the handler is skipped, but the sheet still opens.
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let(viewModel::handleShareIntent)
            viewModel.showSheet()
        }

        setContent {
            EchoesBoardTheme {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                LaunchedEffect(uiState.savedEvent) {
                    val event = uiState.savedEvent ?: return@LaunchedEffect
                    // Pads to three digits: card 7 shows as #007, and card 1234 as #1234.
                    val number = "#%03d".format(event.cardNumber)
                    Toast.makeText(this@CaptureActivity, getString(R.string.saved_as, number, event.boardName), Toast.LENGTH_SHORT).show()
                    viewModel.onSavedEventConsumed()
                    finish()
                }
                if (uiState.showCaptureSheet) {
                    // Dismissing the sheet finishes the whole activity, not just the sheet.
                    CaptureSheet(
                        uiState = uiState,
                        onSelectBoard = viewModel::selectBoard,
                        onNoteChange = viewModel::updateNote,
                        onSave = viewModel::save,
                        onDismiss = ::finish,
                    )
                }
            }
        }
    }
}
