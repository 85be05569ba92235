package com.obbetor.echoesboard.ui.screens.card

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.obbetor.echoesboard.domain.repository.CardRepository
import com.obbetor.echoesboard.domain.repository.TagRepository
import com.obbetor.echoesboard.domain.usecase.DeleteCardUseCase
import com.obbetor.echoesboard.domain.usecase.UpdateCardUseCase
import com.obbetor.echoesboard.ui.navigation.CardDetailRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Manages state for CardDetailScreen. Loads the card from CardRepository by ID,
 * and enriches it with its Tag objects from TagRepository so the screen can show
 * tag chips without needing to resolve IDs.
 *
 * Edit mode: isEditing + editCaption + editNote + editThumbnailPath. startEditing() pre-fills
 * from card values; saveEdits() calls UpdateCardUseCase then exits edit mode.
 *
 * Delete: showDeleteConfirm dialog, then confirmDelete() calls DeleteCardUseCase and emits
 * navigateBack so the screen can pop the back stack.
 */
@HiltViewModel
class CardDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    cardRepository: CardRepository,
    tagRepository: TagRepository,
    private val updateCardUseCase: UpdateCardUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
) : ViewModel() {

    private val cardId: String = savedStateHandle.toRoute<CardDetailRoute>().cardId

    // ── Edit mode ─────────────────────────────────────────────────────────────
    private data class EditState(
        val caption: String,
        val note: String,
        val newThumbnailPath: String? = null,
        val isSaving: Boolean = false,
    )

    private val editState = MutableStateFlow<EditState?>(null)
    private val showDeleteConfirm = MutableStateFlow(false)

    /**
     * With replay 0, an emit with no collector is dropped. The single buffer slot lets emit return
     * without waiting on a slow collector.
     */
    private val _navigateBack = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateBack: SharedFlow<Unit> = _navigateBack.asSharedFlow()

    /**
     * flatMapLatest cancels the previous combine when the card re-emits, so tags are re-queried
     * for the new tagIds. WhileSubscribed(5_000) keeps upstream alive for 5 s after the last
     * collector leaves.
     */
    val uiState: StateFlow<CardDetailUiState> = cardRepository.getCardById(cardId).flatMapLatest { card ->
        if (card == null) {
            // Also reached once the card is deleted.
            flowOf(CardDetailUiState.NotFound)
        } else {
            // combine emits only after all three sources have emitted, so the first Success waits
            // for the tags query.
            combine(
                tagRepository.getTagsByIds(card.tagIds),
                editState,
                showDeleteConfirm,
            ) { tags, edit, deleteConfirm ->
                CardDetailUiState.Success(
                    card = card,
                    tags = tags,
                    isEditing = edit != null,
                    editCaption = edit?.caption,
                    editNote = edit?.note,
                    editThumbnailPath = edit?.newThumbnailPath,
                    isSaving = edit?.isSaving == true,
                    showDeleteConfirm = deleteConfirm,
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CardDetailUiState.Loading)

    fun startEditing() {
        // Does nothing until the card has loaded as Success.
        val current = uiState.value as? CardDetailUiState.Success ?: return
        editState.value = EditState(
            caption = current.card.caption ?: "",
            note = current.card.userNote ?: "",
        )
    }

    /**
     * copy on null yields null, so these updates do nothing outside edit mode.
     */
    fun updateEditCaption(value: String) { editState.value = editState.value?.copy(caption = value) }
    fun updateEditNote(value: String) { editState.value = editState.value?.copy(note = value) }
    fun updateEditThumbnail(path: String) { editState.value = editState.value?.copy(newThumbnailPath = path) }

    fun cancelEditing() { editState.value = null }

    fun saveEdits() {
        val current = uiState.value as? CardDetailUiState.Success ?: return
        val edit = editState.value ?: return
        // The `edit` snapshot is what gets saved; changes made while isSaving is true are not
        // sent.
        editState.value = edit.copy(isSaving = true)
        viewModelScope.launch {
            // A thrown failure is caught here and keeps edit mode, so the edits are not lost.
            runCatching {
                // A null newThumbnailPath keeps the card's existing thumbnail.
                val thumbnail = edit.newThumbnailPath ?: current.card.localThumbnailPath
                updateCardUseCase(current.card, edit.caption, edit.note, thumbnail)
            }
                // Transition back to view mode only once the save succeeded.
                .onSuccess { editState.value = null }
                .onFailure { editState.value = editState.value?.copy(isSaving = false) }
        }
    }

    // ── Delete ─────────────────────────────────────────────────────────────────
    fun showDeleteConfirm() { showDeleteConfirm.value = true }
    fun dismissDeleteConfirm() { showDeleteConfirm.value = false }

    fun confirmDelete() {
        val current = uiState.value as? CardDetailUiState.Success ?: return
        showDeleteConfirm.value = false
        viewModelScope.launch {
            // navigateBack is emitted only once the delete succeeded.
            runCatching { deleteCardUseCase(current.card.id, current.card.boardId) }
                .onSuccess { _navigateBack.emit(Unit) }
        }
    }
}
