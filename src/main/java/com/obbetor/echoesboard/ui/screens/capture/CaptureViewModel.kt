/*
 * Drives the capture sheet by keeping one CaptureUiState in a StateFlow that the UI observes and
 * that every method changes through update. The board list streams in from the repository for the
 * view model's lifetime. A shared text is parsed into source fields at once, then metadata
 * extraction fills the caption and thumbnail asynchronously. save() takes a snapshot of the state,
 * writes a card through the use case and reports the outcome as a one-shot savedEvent or an error.
 * The UI clears the savedEvent with onSavedEventConsumed().
 */
package com.obbetor.echoesboard.ui.screens.capture

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbetor.echoesboard.data.share.MetadataExtractor
import com.obbetor.echoesboard.data.share.OgTagResult
import com.obbetor.echoesboard.data.share.ShareIntentParser
import com.obbetor.echoesboard.domain.repository.BoardRepository
import com.obbetor.echoesboard.domain.usecase.SaveCardUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CaptureViewModel @Inject constructor(
    private val shareIntentParser: ShareIntentParser,
    private val metadataExtractor: MetadataExtractor,
    private val saveCardUseCase: SaveCardUseCase,
    boardRepository: BoardRepository,
) : ViewModel() {

    /**
     * Only this class writes the state, and update applies each change as a compare-and-set, so
     * concurrent coroutines don't lose each other's fields.
     */
    private val _uiState = MutableStateFlow(CaptureUiState())
    val uiState: StateFlow<CaptureUiState> = _uiState.asStateFlow()

    init {
        // Keep the current selection, otherwise default to the first board.
        boardRepository.getAllBoards().onEach { boards ->
            _uiState.update { state ->
                state.copy(
                    boards = boards,
                    selectedBoardId = state.selectedBoardId ?: boards.firstOrNull()?.id
                )
            }
        }.launchIn(viewModelScope)
    }

    fun showSheet() {
        _uiState.update { it.copy(showCaptureSheet = true) }
    }

    /**
     * Each call launches its own extraction and earlier ones are not cancelled, so whichever
     * finishes last sets the caption and thumbnail.
     */
    fun handleShareIntent(intentText: String) {
        val parsed = shareIntentParser.parse(intentText)
        _uiState.update {
            it.copy(
                sourceUrl = parsed.url,
                platform = parsed.platform,
                sourceHandle = parsed.sourceHandle,
                isLoadingMetadata = true
            )
        }
        // Source fields are shown before extraction finishes; isLoadingMetadata is cleared on
        // success, failure and thrown error alike.
        viewModelScope.launch {
            try {
                // On success the extracted sourceHandle replaces the one parsed from the intent;
                // on failure the parsed handle stays.
                when (val result = metadataExtractor.extract(parsed.url)) {
                    is OgTagResult.Success -> {
                        _uiState.update {
                            it.copy(
                                caption = result.title,
                                thumbnailUrl = result.thumbnailUrl,
                                sourceHandle = result.sourceHandle,
                                isLoadingMetadata = false
                            )
                        }
                    }
                    is OgTagResult.Failure -> {
                        _uiState.update { it.copy(isLoadingMetadata = false) }
                    }
                }
            } catch (e: Exception) {
                Log.e("CaptureViewModel", "metadata extraction failed", e)
                _uiState.update { it.copy(isLoadingMetadata = false) }
            }
        }
    }

    fun selectBoard(boardId: String) {
        _uiState.update { it.copy(selectedBoardId = boardId) }
    }

    fun updateNote(note: String) {
        _uiState.update { it.copy(userNote = note) }
    }

    fun save() {
        // The card is built from this snapshot, so edits made while the save runs are not part of
        // it.
        val state = _uiState.value
        val boardId = state.selectedBoardId ?: return
        // Returns silently when no board is selected or the selected id is not in the current
        // list, for example a board deleted after it was selected; isSaving then stays false.
        val boardName = state.boards.firstOrNull { it.id == boardId }?.name ?: return
        _uiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            // Any thrown error becomes error; isSaving is reset on both paths.
            runCatching {
                // A blank note, such as one of only spaces, is stored as null.
                saveCardUseCase(
                    boardId = boardId,
                    sourceUrl = state.sourceUrl,
                    platform = state.platform,
                    sourceHandle = state.sourceHandle,
                    thumbnailUrl = state.thumbnailUrl,
                    caption = state.caption,
                    userNote = state.userNote.takeIf { it.isNotBlank() }
                )
            }.onSuccess { card ->
                _uiState.update { it.copy(isSaving = false, savedEvent = SavedEvent(card.cardNumber, boardName)) }
            }.onFailure { e ->
                _uiState.update { it.copy(isSaving = false, error = e.message) }
            }
        }
    }

    /**
     * Clears savedEvent so that a collector reacting to it handles each save only once.
     */
    fun onSavedEventConsumed() {
        _uiState.update { it.copy(savedEvent = null) }
    }
}
