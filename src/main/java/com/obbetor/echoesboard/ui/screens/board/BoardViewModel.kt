/*
 * Drives one board screen by merging the board, its cards, every tag and a mutable filter into a
 * single UI state, keyed by the board id read from the navigation route. Filter setters only
 * rewrite the filter state, which makes the combine run again. Card, board and delete actions run
 * in viewModelScope through repositories or use cases, and their results reach the screen through
 * the repository flows. Two one-shot streams carry events: one for sharing an exported file and
 * one for leaving the screen.
 */
package com.obbetor.echoesboard.ui.screens.board

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.BoardCategory
import com.obbetor.echoesboard.domain.model.SourcePlatform
import com.obbetor.echoesboard.domain.repository.BoardRepository
import com.obbetor.echoesboard.domain.repository.CardRepository
import com.obbetor.echoesboard.domain.repository.TagRepository
import com.obbetor.echoesboard.domain.usecase.ExportBoardUseCase
import com.obbetor.echoesboard.domain.usecase.UpdateBoardUseCase
import com.obbetor.echoesboard.ui.navigation.BoardRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BoardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val boardRepository: BoardRepository,
    private val cardRepository: CardRepository,
    tagRepository: TagRepository,
    private val updateBoardUseCase: UpdateBoardUseCase,
    private val exportBoardUseCase: ExportBoardUseCase
) : ViewModel() {

    /**
     * toRoute decodes the typed BoardRoute from saved state, so the id survives process
     * recreation; every flow below is keyed by it.
     */
    private val boardId: String = savedStateHandle.toRoute<BoardRoute>().boardId

    private val _filter = MutableStateFlow(BoardFilterState())

    /**
     * Upstream collection stays alive for 5 seconds after the last collector leaves, so a quick
     * resubscribe such as a rotation reuses it; until the first combined value arrives the screen
     * sees Loading.
     */
    val uiState: StateFlow<BoardUiState> = combine(
        boardRepository.getBoardById(boardId),
        cardRepository.getCardsForBoard(boardId),
        tagRepository.getAllTags(),
        _filter
    ) { board, allCards, allTags, filter ->
        if (board == null) return@combine BoardUiState.NotFound

        // Tags and platforms come from all cards rather than the filtered list, so filter choices
        // stay offered while a filter narrows the cards.
        val usedTagIds    = allCards.flatMap { it.tagIds }.toSet()
        val tagsInBoard   = allTags.filter { it.id in usedTagIds }
        val platforms     = allCards.map { it.sourcePlatform }.distinct().sortedBy { it.name }

        // Filters apply in order tag, platform, done, and a null field turns that filter off. For
        // example, activeTagId "t1" with doneFilter false keeps only unfinished cards tagged t1.
        val filtered = allCards
            .let { list -> filter.activeTagId?.let { id -> list.filter { id in it.tagIds } } ?: list }
            .let { list -> filter.activePlatform?.let { p -> list.filter { it.sourcePlatform == p } } ?: list }
            .let { list -> filter.doneFilter?.let { done -> list.filter { it.isDone == done } } ?: list }
            .let { list ->
                when (filter.sortOrder) {
                    // Kotlin's sortedBy is stable, so cards with equal keys keep the order the
                    // repository gave.
                    CardSortOrder.NUMBER_ASC  -> list.sortedBy { it.cardNumber }
                    CardSortOrder.NUMBER_DESC -> list.sortedByDescending { it.cardNumber }
                    CardSortOrder.NEWEST_FIRST -> list.sortedByDescending { it.createdAt }
                    CardSortOrder.OLDEST_FIRST -> list.sortedBy { it.createdAt }
                }
            }

        // totalCardCount counts unfiltered cards, so the screen can show 3 of 10 when filters hide
        // seven.
        BoardUiState.Success(
            board          = board,
            filteredCards  = filtered,
            tagsInBoard    = tagsInBoard,
            platformsInBoard = platforms,
            filter         = filter,
            totalCardCount = allCards.size
        )
    }.stateIn(
        scope    = viewModelScope,
        started  = SharingStarted.WhileSubscribed(5_000),
        initialValue = BoardUiState.Loading
    )

    private val _isExporting  = MutableStateFlow(false)
    val isExporting: StateFlow<Boolean> = _isExporting.asStateFlow()

    /**
     * There is no replay, so a value emitted while nobody collects is lost; the one-slot buffer
     * lets emit return without waiting on a slow collector.
     */
    private val _shareEvent   = MutableSharedFlow<Uri>(extraBufferCapacity = 1)
    val shareEvent: SharedFlow<Uri> = _shareEvent.asSharedFlow()

    private val _navigateBack = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigateBack: SharedFlow<Unit> = _navigateBack.asSharedFlow()

    // ── Actions ───────────────────────────────────────────────────────────────

    fun setSortOrder(order: CardSortOrder)          = _filter.update { it.copy(sortOrder = order) }
    fun setTagFilter(tagId: String?)                = _filter.update { it.copy(activeTagId = tagId) }
    fun setPlatformFilter(platform: SourcePlatform?) = _filter.update { it.copy(activePlatform = platform) }
    fun setDoneFilter(isDone: Boolean?)             = _filter.update { it.copy(doneFilter = isDone) }
    /**
     * Sort order is kept; only the three filters reset.
     */
    fun clearFilters()                              = _filter.update { it.copy(activeTagId = null, activePlatform = null, doneFilter = null) }

    /**
     * The new value is the negation of what the caller passes, and the updated card returns
     * through getCardsForBoard.
     */
    fun toggleCardDone(cardId: String, currentIsDone: Boolean) {
        viewModelScope.launch {
            cardRepository.setCardDone(cardId, !currentIsDone)
        }
    }

    fun updateBoard(
        board: Board,
        name: String,
        description: String?,
        category: BoardCategory?,
        coverImagePath: String?
    ) {
        viewModelScope.launch {
            updateBoardUseCase(board, name, description, category, coverImagePath)
        }
    }

    fun deleteBoard() {
        viewModelScope.launch {
            // runCatching swallows a delete failure, so navigateBack is emitted whether or not the
            // delete succeeded.
            runCatching { boardRepository.deleteBoard(boardId) }
            _navigateBack.emit(Unit)
        }
    }

    fun exportBoard() {
        viewModelScope.launch {
            _isExporting.value = true
            // On failure no share event is emitted, but the busy flag below is still reset.
            runCatching { exportBoardUseCase(boardId) }.onSuccess { uri ->
                _shareEvent.emit(uri)
            }
            _isExporting.value = false
        }
    }
}
