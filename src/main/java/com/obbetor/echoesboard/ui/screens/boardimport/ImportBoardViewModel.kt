/*
 * Drives the board import screen through one state flow. load reads a file into a preview, and
 * confirmImport then writes that previewed data and reports the new board. Each call launches a
 * coroutine in viewModelScope, so its work stops when the ViewModel is cleared. Any failure from
 * the use case is caught and shown as a fixed Error message instead of being thrown.
 */
package com.obbetor.echoesboard.ui.screens.boardimport

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbetor.echoesboard.domain.model.BoardExportData
import com.obbetor.echoesboard.domain.usecase.ImportBoardUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ImportBoardViewModel @Inject constructor(
    private val importBoardUseCase: ImportBoardUseCase,
) : ViewModel() {

    /**
     * Starts in Loading so the screen shows progress before load first runs.
     */
    private val _uiState = MutableStateFlow<ImportBoardUiState>(ImportBoardUiState.Loading)
    val uiState: StateFlow<ImportBoardUiState> = _uiState.asStateFlow()

    fun load(uri: Uri) {
        viewModelScope.launch {
            // Resets to Loading so a repeated load hides any earlier preview or error.
            _uiState.value = ImportBoardUiState.Loading
            runCatching { importBoardUseCase.preview(uri) }
                .onSuccess { data ->
                    _uiState.value = ImportBoardUiState.Preview(
                        boardName = data.board.name,
                        cardCount = data.cards.size,
                        data      = data,
                    )
                }
                .onFailure {
                    _uiState.value = ImportBoardUiState.Error("Could not read the board file.")
                }
        }
    }

    /**
     * Takes the data held by Preview; the id and name put into Done come from the board the use
     * case returns.
     */
    fun confirmImport(data: BoardExportData) {
        viewModelScope.launch {
            _uiState.value = ImportBoardUiState.Importing
            runCatching { importBoardUseCase.import(data) }
                .onSuccess { board ->
                    _uiState.value = ImportBoardUiState.Done(board.id, board.name)
                }
                .onFailure {
                    _uiState.value = ImportBoardUiState.Error(
                        "Import failed. Please try again."
                    )
                }
        }
    }
}
