/*
 * Lists every state of the board import screen as a closed set, so a when over it must cover
 * loading, preview, importing, done and error.
 */
package com.obbetor.echoesboard.ui.screens.boardimport

import com.obbetor.echoesboard.domain.model.BoardExportData

sealed interface ImportBoardUiState {
    data object Loading : ImportBoardUiState
    /** Preview loaded — user confirms import. */
    data class Preview(
        val boardName: String,
        val cardCount: Int,
        val data: BoardExportData,
    ) : ImportBoardUiState
    data object Importing : ImportBoardUiState
    data class Done(val boardId: String, val boardName: String) : ImportBoardUiState
    data class Error(val message: String) : ImportBoardUiState
}
