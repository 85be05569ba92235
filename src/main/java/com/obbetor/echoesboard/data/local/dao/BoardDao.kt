/*
 * Room access to the boards table: Flow queries that re-emit when rows change, single-row writes,
 * and two transactions that read a board once, adjust its card count, cover ids and update time,
 * then write it back.
 */
package com.obbetor.echoesboard.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.obbetor.echoesboard.data.local.entity.BoardEntity
import java.time.Instant
import kotlinx.coroutines.flow.Flow

@Dao
interface BoardDao {

    @Query("SELECT * FROM boards ORDER BY updatedAt DESC")
    fun getAllBoards(): Flow<List<BoardEntity>>

    @Query("SELECT * FROM boards WHERE id = :boardId")
    fun getBoardById(boardId: String): Flow<BoardEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(board: BoardEntity)

    @Update
    suspend fun update(board: BoardEntity)

    @Query("DELETE FROM boards WHERE id = :boardId")
    suspend fun deleteById(boardId: String)

    @Transaction
    suspend fun addCardToBoard(boardId: String, cardId: String) {
        // An unknown board id returns without writing anything.
        val board = getBoardByIdOnce(boardId) ?: return
        // The cover keeps at most four card ids: with three ids the new card is appended, but with
        // four it is skipped while the count still rises.
        val updatedCoverIds = if (board.coverCardIds.size < 4) board.coverCardIds + cardId else board.coverCardIds
        update(board.copy(cardCount = board.cardCount + 1, coverCardIds = updatedCoverIds, updatedAt = Instant.now()))
    }

    @Transaction
    suspend fun removeCardFromBoard(boardId: String, cardId: String) {
        val board = getBoardByIdOnce(boardId) ?: return
        // The count is floored at zero, so 0 stays 0, and the card leaves the cover only if it was
        // there.
        update(board.copy(
            cardCount = maxOf(0, board.cardCount - 1),
            coverCardIds = board.coverCardIds.filter { it != cardId },
            updatedAt = Instant.now()
        ))
    }

    @Query("SELECT * FROM boards WHERE id = :boardId")
    suspend fun getBoardByIdOnce(boardId: String): BoardEntity?
}
