/*
 * Lists every board in an adaptive grid and handles creating, editing and deleting boards through
 * dialogs. Three pieces of local state decide which dialog shows: a creating flag, the board being
 * edited and the board being deleted. Each dialog's callback calls the view model and then clears
 * its own state to close. Tapping a tile passes the board's id to onBoardClick, and the caller
 * handles navigation from there.
 */
package com.obbetor.echoesboard.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obbetor.echoesboard.R
import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.ui.components.BoardDialog
import com.obbetor.echoesboard.ui.components.BoardTile
import com.obbetor.echoesboard.ui.components.ConfirmDeleteDialog
import com.obbetor.echoesboard.ui.components.EmptyState
import com.obbetor.echoesboard.ui.theme.FrauncesFontFamily

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onBoardClick: (String) -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This uses plain remember rather than rememberSaveable, so an open dialog closes when the
    // activity is recreated.
    var creating by remember { mutableStateOf(false) }
    // A non-null value opens the edit dialog for that board. The delete field below works the same
    // way for the confirmation dialog.
    var editing by remember { mutableStateOf<Board?>(null) }
    var deleting by remember { mutableStateOf<Board?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.boards_title), fontFamily = FrauncesFontFamily) })
        },
        floatingActionButton = {
            // The button's text is hidden from accessibility, so the icon carries the label.
            val createLabel = stringResource(R.string.create_board)
            ExtendedFloatingActionButton(
                onClick = { creating = true },
                icon = { Icon(Icons.Default.Add, contentDescription = createLabel) },
                text = { Text(createLabel) },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            // Loading shows a spinner. An empty Success shows the empty state instead of an empty
            // grid.
            when (val state = uiState) {
                HomeUiState.Loading -> CircularProgressIndicator()
                is HomeUiState.Success -> if (state.boards.isEmpty()) {
                    EmptyState(R.string.no_boards_yet, R.string.create_your_first_board)
                } else {
                    // Home has no card data, so tiles get no cover URLs; a board's own cover still shows.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(140.dp),
                        contentPadding = PaddingValues(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // Keying items by board id keeps each tile's state attached to its board
                        // when the list changes order or contents.
                        items(state.boards, key = { it.id }) { board ->
                            BoardTile(
                                board = board,
                                coverUrls = emptyList(),
                                onClick = { onBoardClick(board.id) },
                                onEdit = { editing = board },
                                onDelete = { deleting = board },
                            )
                        }
                    }
                }
            }
        }
    }

    if (creating) {
        BoardDialog(
            board = null,
            onDismiss = { creating = false },
            onSave = { name, description, category, _ ->
                viewModel.createBoard(name, description, category)
                creating = false
            },
        )
    }
    // Editing forwards all four values and the original board to updateBoard.
    editing?.let { board ->
        BoardDialog(
            board = board,
            onDismiss = { editing = null },
            onSave = { name, description, category, coverImagePath ->
                viewModel.updateBoard(board, name, description, category, coverImagePath)
                editing = null
            },
        )
    }
    // The board is deleted by id, and the dialog closes at the same moment without waiting for the
    // delete to finish.
    deleting?.let { board ->
        ConfirmDeleteDialog(
            title = R.string.delete_board_confirm_title,
            body = R.string.delete_board_confirm_body,
            onConfirm = {
                viewModel.deleteBoard(board.id)
                deleting = null
            },
            onDismiss = { deleting = null },
        )
    }
}
