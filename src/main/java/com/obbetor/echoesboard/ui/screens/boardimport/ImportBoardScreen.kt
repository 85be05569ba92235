/*
 * Shows a board file, given as a URI string, as a preview before it is imported. The view model
 * loads the file once and publishes one of five states: Loading, Preview, Importing, Done or
 * Error. Preview carries the name, card count and loaded data, and the confirm button hands that
 * data back to the view model. When a Done state arrives, the screen passes its board id to
 * onBoardCreated, and the caller handles navigation from there.
 */
package com.obbetor.echoesboard.ui.screens.boardimport

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obbetor.echoesboard.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImportBoardScreen(
    uriString: String,
    onBoardCreated: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: ImportBoardViewModel = hiltViewModel(),
) {
    // The state is collected only while the lifecycle is at least started, so nothing is delivered
    // to a screen that is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The file is read once, not again when the activity is recreated.
    var loaded by rememberSaveable { mutableStateOf(false) }
    // The effect is keyed on uriString, but loaded stays true after the first run. So a later
    // change to uriString in the same saved state does not start a second load.
    LaunchedEffect(uriString) {
        if (!loaded) {
            // The flag is set before load is called, so a relaunch of the effect that follows in
            // the same saved state finds it true and skips the read.
            loaded = true
            viewModel.load(Uri.parse(uriString))
        }
    }
    // This effect runs again whenever the state object changes, and only a Done state triggers the
    // callback. If an equal Done is published again, the key is unchanged and onBoardCreated is
    // not called a second time.
    LaunchedEffect(uiState) {
        (uiState as? ImportBoardUiState.Done)?.let { onBoardCreated(it.boardId) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.import_board)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        ) {
            when (val state = uiState) {
                // Done keeps the spinner, so the preview does not flash back while the caller is
                // moving away from the screen.
                ImportBoardUiState.Loading, is ImportBoardUiState.Done -> CircularProgressIndicator()
                is ImportBoardUiState.Preview -> {
                    // The board name and card count fill the string resource's arguments, for
                    // example "Mix" and 3.
                    Text(stringResource(R.string.import_board_body, state.boardName, state.cardCount), textAlign = TextAlign.Center)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = onBack) { Text(stringResource(R.string.cancel)) }
                        // The button sends the data of this same Preview, so the confirmed import
                        // is exactly what the preview showed.
                        Button(onClick = { viewModel.confirmImport(state.data) }) { Text(stringResource(R.string.import_board_action)) }
                    }
                }
                ImportBoardUiState.Importing -> {
                    CircularProgressIndicator()
                    Text(stringResource(R.string.importing_board))
                }
                is ImportBoardUiState.Error -> {
                    Text(state.message, textAlign = TextAlign.Center)
                    Button(onClick = onBack) { Text(stringResource(R.string.back)) }
                }
            }
        }
    }
}
