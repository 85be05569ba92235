/*
 * Home screen state: either still loading, or holding the loaded list of boards.
 */
package com.obbetor.echoesboard.ui.screens.home

import com.obbetor.echoesboard.domain.model.Board

sealed interface HomeUiState {
    data object Loading : HomeUiState
    data class Success(val boards: List<Board>) : HomeUiState
}
