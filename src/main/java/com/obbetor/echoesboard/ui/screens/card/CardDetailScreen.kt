/*
 * Shows one card and lets the user edit its caption, note and thumbnail, or delete it. The view
 * model publishes Loading, NotFound or Success. Edit and delete actions appear only for a Success
 * that is not in edit mode. The edit fields, the saving flag and whether the delete dialog is open
 * all live in that state, so each button only calls a view model method and waits for the new
 * state. A separate navigateBack flow from the view model closes the screen.
 */
package com.obbetor.echoesboard.ui.screens.card

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obbetor.echoesboard.R
import com.obbetor.echoesboard.domain.model.displayName
import com.obbetor.echoesboard.ui.components.CardThumbnail
import com.obbetor.echoesboard.ui.components.ConfirmDeleteDialog
import com.obbetor.echoesboard.ui.components.rememberImagePicker

/** [cardId] reaches [CardDetailViewModel] through the route's saved state. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardDetailScreen(
    cardId: String,
    onBack: () -> Unit,
    viewModel: CardDetailViewModel = hiltViewModel(),
) {
    // The state is collected only while the lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The effect is keyed on the view model, so one collector runs for its whole life. Each
    // emission on navigateBack calls onBack.
    LaunchedEffect(viewModel) { viewModel.navigateBack.collect { onBack() } }
    // This is null unless the state is Success. The toolbar and the dialog below sit outside the
    // when block, so they read it here.
    val success = uiState as? CardDetailUiState.Success

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    if (success != null && !success.isEditing) {
                        IconButton(onClick = viewModel::startEditing) {
                            Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.edit))
                        }
                        IconButton(onClick = viewModel::showDeleteConfirm) {
                            Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete_card))
                        }
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            // The Box centers the spinner and the not-found text. Success fills the whole Box.
            when (val state = uiState) {
                CardDetailUiState.Loading -> CircularProgressIndicator()
                CardDetailUiState.NotFound -> Text(stringResource(R.string.card_not_found))
                is CardDetailUiState.Success -> CardContent(state, viewModel)
            }
        }
    }

    // The dialog sits outside the Scaffold and stays open while showDeleteConfirm is true. It
    // closes only when the view model publishes a state with the flag cleared.
    if (success?.showDeleteConfirm == true) {
        ConfirmDeleteDialog(
            title = R.string.delete_card_confirm_title,
            body = R.string.delete_card_confirm_body,
            onConfirm = viewModel::confirmDelete,
            onDismiss = viewModel::dismissDeleteConfirm,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CardContent(state: CardDetailUiState.Success, viewModel: CardDetailViewModel) {
    val card = state.card
    val context = LocalContext.current
    // The picker's result goes to updateEditThumbnail, and the returned function is what the
    // change-photo button calls.
    val pickPhoto = rememberImagePicker("thumbnail", viewModel::updateEditThumbnail)
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        CardThumbnail(
            cardNumber = card.cardNumber,
            localPath = state.editThumbnailPath ?: card.localThumbnailPath,
            url = card.thumbnailUrl,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(card.sourcePlatform.displayName(), style = MaterialTheme.typography.labelLarge)
            Text(card.sourceHandle ?: stringResource(R.string.unknown_source), style = MaterialTheme.typography.labelLarge)
        }
        if (state.isEditing) {
            OutlinedTextField(
                value = state.editCaption ?: "",
                onValueChange = viewModel::updateEditCaption,
                label = { Text(stringResource(R.string.caption_hint)) },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.editNote ?: "",
                onValueChange = viewModel::updateEditNote,
                label = { Text(stringResource(R.string.add_note_hint)) },
                modifier = Modifier.fillMaxWidth(),
            )
            TextButton(onClick = pickPhoto) { Text(stringResource(R.string.change_photo)) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Save is disabled while isSaving is true, so repeated taps cannot start a second
                // save.
                Button(onClick = viewModel::saveEdits, enabled = !state.isSaving) { Text(stringResource(R.string.save)) }
                OutlinedButton(onClick = viewModel::cancelEditing) { Text(stringResource(R.string.cancel)) }
            }
        } else {
            card.caption?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
            card.userNote?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            // The tag row is drawn only when the card has tags.
            if (state.tags.isNotEmpty()) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The chips have an empty click handler, so they only display the tag names.
                    state.tags.forEach { tag -> SuggestionChip(onClick = {}, label = { Text(tag.name) }) }
                }
            }
            // The source URL is opened with ACTION_VIEW in whichever app handles it.
            Button(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(card.sourceUrl))) }) {
                Text(stringResource(R.string.open_in_source))
            }
        }
    }
}
