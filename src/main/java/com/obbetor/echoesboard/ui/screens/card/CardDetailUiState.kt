/*
 * Defines the card detail screen's states: loading, card not found, or the loaded card with its
 * tags, edit-mode fields, save progress and whether the delete confirmation is open.
 */
package com.obbetor.echoesboard.ui.screens.card

import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.model.Tag

sealed interface CardDetailUiState {
    data object Loading : CardDetailUiState

    data object NotFound : CardDetailUiState

    /** The edit fields are null outside edit mode. */
    data class Success(
        val card: Card,
        val tags: List<Tag>,
        val isEditing: Boolean,
        val editCaption: String?,
        val editNote: String?,
        val editThumbnailPath: String?,
        val isSaving: Boolean,
        val showDeleteConfirm: Boolean,
    ) : CardDetailUiState
}
