/*
 * Turns the repository's board stream into home screen state and passes board creation, edits and
 * deletion on to use cases or the repository. Each repository emission becomes a Success and is
 * held in uiState. Each write runs in its own coroutine on viewModelScope and returns nothing, so
 * the screen sees a change only through a later emission of the board stream.
 */
package com.obbetor.echoesboard.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.BoardCategory
import com.obbetor.echoesboard.domain.repository.BoardRepository
import com.obbetor.echoesboard.domain.usecase.CreateBoardUseCase
import com.obbetor.echoesboard.domain.usecase.UpdateBoardUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val boardRepository: BoardRepository,
    private val createBoardUseCase: CreateBoardUseCase,
    private val updateBoardUseCase: UpdateBoardUseCase
) : ViewModel() {

    val uiState: StateFlow<HomeUiState> = boardRepository.getAllBoards()
        .map { boards -> HomeUiState.Success(boards) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = HomeUiState.Loading
        )

    fun createBoard(name: String, description: String? = null, category: BoardCategory? = null) {
        viewModelScope.launch {
            createBoardUseCase(name, description, category)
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

    fun deleteBoard(boardId: String) {
        viewModelScope.launch {
            boardRepository.deleteBoard(boardId)
        }
    }
}
