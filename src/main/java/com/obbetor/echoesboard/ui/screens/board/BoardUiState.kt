/*
 * Models what the board screen shows: loading, a found board with its filtered cards and filter
 * choices, or not found.
 */
package com.obbetor.echoesboard.ui.screens.board

import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.model.SourcePlatform
import com.obbetor.echoesboard.domain.model.Tag

sealed interface BoardUiState {
    data object Loading : BoardUiState

    /**
     * Carries totalCardCount separately from filteredCards, so both counts are available together.
     */
    data class Success(
        val board: Board,
        val filteredCards: List<Card>,
        val tagsInBoard: List<Tag>,
        val platformsInBoard: List<SourcePlatform>,
        val filter: BoardFilterState,
        val totalCardCount: Int,
    ) : BoardUiState

    data object NotFound : BoardUiState
}
