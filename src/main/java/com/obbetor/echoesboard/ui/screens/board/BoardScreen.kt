/*
 * Shows one board. The top bar offers edit, share and delete, and the body follows the view
 * model's Loading, NotFound or Success state. BoardContent draws the filter chips and card rows,
 * and every tap calls a view model method. One-off shareEvent and navigateBack emissions are
 * collected in effects keyed on the view model. Dialog visibility is kept in local state.
 */
package com.obbetor.echoesboard.ui.screens.board

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obbetor.echoesboard.R
import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.model.displayName
import com.obbetor.echoesboard.ui.components.BoardDialog
import com.obbetor.echoesboard.ui.components.CardThumbnail
import com.obbetor.echoesboard.ui.components.ConfirmDeleteDialog
import com.obbetor.echoesboard.ui.components.EmptyState
import com.obbetor.echoesboard.ui.theme.FrauncesFontFamily

/** [boardId] reaches [BoardViewModel] through the route's saved state. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoardScreen(
    boardId: String,
    onCardClick: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: BoardViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isExporting by viewModel.isExporting.collectAsStateWithLifecycle()
    // Plain remember, so a configuration change closes an open edit or delete dialog.
    var editing by remember { mutableStateOf(false) }
    var deleting by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Read during composition because stringResource cannot be called inside the coroutine below.
    val shareTitle = stringResource(R.string.share_board)

    // Keyed on the view model, so recomposition does not restart the collection; it starts again
    // only if a different view model is supplied.
    LaunchedEffect(viewModel) {
        viewModel.shareEvent.collect { uri ->
            val send = Intent(Intent.ACTION_SEND)
                .setType("application/octet-stream")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The read-grant flag lets the chosen app open the exported file's uri. The chooser
            // always asks which app to use.
            context.startActivity(Intent.createChooser(send, shareTitle))
        }
    }
    // Each navigateBack emission leaves the screen through the same onBack as the arrow.
    LaunchedEffect(viewModel) { viewModel.navigateBack.collect { onBack() } }

    // Null while loading or not found: the title is empty, no actions show and the edit dialog
    // cannot open.
    val success = uiState as? BoardUiState.Success
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(success?.board?.name ?: "", fontFamily = FrauncesFontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis)
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    if (success != null) {
                        IconButton(onClick = { editing = true }) {
                            Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.edit_board))
                        }
                        // While an export runs, a spinner replaces the share button, so the button
                        // cannot start a second export.
                        if (isExporting) {
                            CircularProgressIndicator(Modifier.size(24.dp))
                        } else {
                            IconButton(onClick = viewModel::exportBoard) {
                                Icon(Icons.Default.Share, contentDescription = stringResource(R.string.share_board))
                            }
                        }
                        IconButton(onClick = { deleting = true }) {
                            Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete_board))
                        }
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            // The when expression covers all three states, so every state has a body.
            when (val state = uiState) {
                BoardUiState.Loading -> CircularProgressIndicator()
                BoardUiState.NotFound -> Text(stringResource(R.string.board_not_found))
                is BoardUiState.Success -> BoardContent(state, viewModel, onCardClick)
            }
        }
    }

    // Requires both the editing flag and a loaded board, because the dialog edits success.board.
    if (editing && success != null) {
        BoardDialog(
            board = success.board,
            onDismiss = { editing = false },
            onSave = { name, description, category, coverImagePath ->
                viewModel.updateBoard(success.board, name, description, category, coverImagePath)
                editing = false
            },
        )
    }
    if (deleting) {
        // Hides the dialog before asking the view model to delete the board.
        ConfirmDeleteDialog(
            title = R.string.delete_board_confirm_title,
            body = R.string.delete_board_confirm_body,
            onConfirm = {
                deleting = false
                viewModel.deleteBoard()
            },
            onDismiss = { deleting = false },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BoardContent(state: BoardUiState.Success, viewModel: BoardViewModel, onCardClick: (String) -> Unit) {
    // A board with no cards gets the empty state and no filter chips. A board whose filters hide
    // every card still shows the chips, so the filters can be cleared.
    if (state.totalCardCount == 0) {
        EmptyState(R.string.no_cards_yet, R.string.share_to_add_card)
        return
    }
    val filter = state.filter
    Column(Modifier.fillMaxSize()) {
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // null means all cards, false means pending and true means done. Exactly one of these
            // three chips is selected.
            listOf(null to R.string.filter_all, false to R.string.filter_pending, true to R.string.filter_done)
                .forEach { (done, label) ->
                    FilterChip(
                        selected = filter.doneFilter == done,
                        onClick = { viewModel.setDoneFilter(done) },
                        label = { Text(stringResource(label)) },
                    )
                }
            // Only platforms present in the board get a chip. Tapping the selected chip clears the
            // filter, and tapping another chip switches to it.
            state.platformsInBoard.forEach { platform ->
                val selected = filter.activePlatform == platform
                FilterChip(
                    selected = selected,
                    onClick = { viewModel.setPlatformFilter(if (selected) null else platform) },
                    label = { Text(platform.displayName()) },
                )
            }
            // Tag chips toggle the same way: a second tap sets the tag filter back to null.
            state.tagsInBoard.forEach { tag ->
                val selected = filter.activeTagId == tag.id
                FilterChip(
                    selected = selected,
                    onClick = { viewModel.setTagFilter(if (selected) null else tag.id) },
                    label = { Text(tag.name) },
                )
            }
            // The sort chips always keep exactly one selected; tapping the selected chip sets the
            // same order again.
            CardSortOrder.entries.forEach { order ->
                FilterChip(
                    selected = filter.sortOrder == order,
                    onClick = { viewModel.setSortOrder(order) },
                    label = { Text(order.label) },
                )
            }
            // The clear chip appears only while some filter is active.
            if (filter.isFiltered) {
                AssistChip(onClick = viewModel::clearFilters, label = { Text(stringResource(R.string.clear_filters)) })
            }
        }
        if (state.filteredCards.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.no_cards_match_filters))
            }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // Keying rows by card id keeps each row's state attached to its card when
                // filtering or sorting reorders the list.
                items(state.filteredCards, key = { it.id }) { card ->
                    CardRow(card, onClick = { onCardClick(card.id) }, onToggleDone = { viewModel.toggleCardDone(card.id, card.isDone) })
                }
            }
        }
    }
}

@Composable
private fun CardRow(card: Card, onClick: () -> Unit, onToggleDone: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Shows the local image first, then the remote thumbnail, then a blank surface.
        CardThumbnail(card.cardNumber, card.localThumbnailPath, card.thumbnailUrl, Modifier.size(64.dp))
        Column(Modifier.weight(1f)) {
            // The caption is shown first, then the source handle, then the unknown-source text.
            Text(
                text = card.caption ?: card.sourceHandle ?: stringResource(R.string.unknown_source),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(card.sourcePlatform.displayName(), style = MaterialTheme.typography.labelSmall)
        }
        // The test tag carries the card number, so card 7's checkbox is done_7. Tapping it passes
        // the card's current done state to toggleCardDone.
        Checkbox(checked = card.isDone, onCheckedChange = { onToggleDone() }, modifier = Modifier.testTag("done_${card.cardNumber}"))
    }
}
