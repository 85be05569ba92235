/*
 * Implements BoardRepository by delegating each call to BoardDao, converting entities to domain
 * Board values on reads and domain values to entities on writes. Reads return Flows that are
 * mapped on every emission, and writes are suspend calls passed straight through.
 */
package com.obbetor.echoesboard.data.repository

import com.obbetor.echoesboard.data.local.dao.BoardDao
import com.obbetor.echoesboard.data.local.entity.toDomain
import com.obbetor.echoesboard.data.local.entity.toEntity
import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.repository.BoardRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BoardRepositoryImpl @Inject constructor(
    private val boardDao: BoardDao,
) : BoardRepository {

    override fun getAllBoards(): Flow<List<Board>> {
        // Each emitted list is converted element by element, so an empty list stays empty.
        return boardDao.getAllBoards().map { boards ->
            boards.map { it.toDomain() }
        }
    }

    override fun getBoardById(boardId: String): Flow<Board?> {
        // When the DAO emits null, null is passed on without conversion.
        return boardDao.getBoardById(boardId).map { it?.toDomain() }
    }

    override suspend fun createBoard(board: Board) {
        boardDao.insert(board.toEntity())
    }

    override suspend fun updateBoard(board: Board) {
        boardDao.update(board.toEntity())
    }

    override suspend fun deleteBoard(boardId: String) {
        boardDao.deleteById(boardId)
    }

    /**
     * Card membership is recorded by ids alone, without loading the board.
     */
    override suspend fun recordCardAdded(boardId: String, cardId: String) {
        boardDao.addCardToBoard(boardId, cardId)
    }

    override suspend fun recordCardRemoved(boardId: String, cardId: String) {
        boardDao.removeCardFromBoard(boardId, cardId)
    }
}
