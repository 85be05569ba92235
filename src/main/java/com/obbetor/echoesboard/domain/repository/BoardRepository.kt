package com.obbetor.echoesboard.domain.repository

import com.obbetor.echoesboard.domain.model.Board
import kotlinx.coroutines.flow.Flow

interface BoardRepository {
    fun getAllBoards(): Flow<List<Board>>
    fun getBoardById(boardId: String): Flow<Board?>
    suspend fun createBoard(board: Board)
    suspend fun updateBoard(board: Board)
    suspend fun deleteBoard(boardId: String)

    // Called after a card is added to or removed from a board.
    suspend fun recordCardAdded(boardId: String, cardId: String)
    /**
     * DeleteCardUseCase calls this after deleteCard, so the card is already gone when it runs.
     */
    suspend fun recordCardRemoved(boardId: String, cardId: String)
}
