/*
 * Builds a new board with a random UUID id, trimmed name and description, and empty or zero
 * defaults, stores it through BoardRepository and returns that same object.
 */
package com.obbetor.echoesboard.domain.usecase

import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.BoardCategory
import com.obbetor.echoesboard.domain.repository.BoardRepository
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

class CreateBoardUseCase @Inject constructor(
    private val boardRepository: BoardRepository,
) {
    suspend operator fun invoke(name: String, description: String? = null, category: BoardCategory? = null): Board {
        val now = Instant.now()
        // The arguments are positional, so their order must match Board's constructor; both
        // timestamps reuse one Instant, so a new board starts with equal creation and update
        // times.
        val board = Board(
            UUID.randomUUID().toString(),
            name.trim(),
            description?.trim(),
            category,
            null,
            emptyList(),
            0,
            false,
            null,
            now,
            now,
        )
        boardRepository.createBoard(board)
        return board
    }
}
