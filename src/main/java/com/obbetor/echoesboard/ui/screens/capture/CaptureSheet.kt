/*
 * Draws the capture state as a modal bottom sheet and holds no state of its own. Every change goes
 * back through the callbacks, so the caller must feed in a new CaptureUiState for the board
 * selection, note or save to show. The sheet shows the source platform and handle, the link, an
 * optional thumbnail and caption, a progress bar while metadata loads, one chip per board, a note
 * field, any error and a save button.
 */
package com.obbetor.echoesboard.ui.screens.capture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obbetor.echoesboard.R
import com.obbetor.echoesboard.domain.model.displayName
import com.obbetor.echoesboard.ui.theme.FrauncesFontFamily

/** The sheet over the sharing app: what was shared, the board to save it to and a note. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun CaptureSheet(
    uiState: CaptureUiState,
    onSelectBoard: (String) -> Unit,
    onNoteChange: (String) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A swipe-down or a tap outside the sheet reports through onDismiss, and the caller decides
    // what follows.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(stringResource(R.string.capture_title), style = MaterialTheme.typography.titleLarge, fontFamily = FrauncesFontFamily)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(uiState.platform.displayName(), style = MaterialTheme.typography.labelLarge)
                // A null handle falls back to the unknown-source string instead of leaving a blank
                // label.
                Text(uiState.sourceHandle ?: stringResource(R.string.unknown_source), style = MaterialTheme.typography.labelLarge)
            }
            // Long links are cut to two lines and end in an ellipsis.
            Text(uiState.sourceUrl, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // No image is drawn when thumbnailUrl is null. The null description keeps the image
            // out of accessibility, because the text next to it already describes the share.
            uiState.thumbnailUrl?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(96.dp).clip(MaterialTheme.shapes.medium),
                )
            }
            uiState.caption?.let { Text(it, maxLines = 3, overflow = TextOverflow.Ellipsis) }
            // The bar is shown only while isLoadingMetadata is true. It does not disable saving,
            // because the save button's condition ignores it.
            if (uiState.isLoadingMetadata) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            Text(stringResource(R.string.select_board), style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                uiState.boards.forEach { board ->
                    val selected = board.id == uiState.selectedBoardId
                    FilterChip(
                        selected = selected,
                        onClick = { onSelectBoard(board.id) },
                        label = { Text(board.name) },
                        leadingIcon = if (selected) ComposableSingletonsCaptureSheet.selectedBoardIcon else null,
                    )
                }
            }
            OutlinedTextField(
                value = uiState.userNote,
                onValueChange = onNoteChange,
                placeholder = ComposableSingletonsCaptureSheet.notePlaceholder,
                modifier = Modifier.fillMaxWidth(),
            )
            // An error appears just above the save button, in the theme's error color.
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = onSave,
                enabled = !uiState.isSaving && uiState.selectedBoardId != null,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.save)) }
        }
    }
}
