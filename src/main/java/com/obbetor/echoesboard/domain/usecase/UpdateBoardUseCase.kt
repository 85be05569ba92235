/*
 * Applies edited details to an existing board by copying it with normalised text and a fresh
 * update time, then passes the whole copy to the repository.
 */
package com.obbetor.echoesboard.domain.usecase

import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.BoardCategory
import com.obbetor.echoesboard.domain.repository.BoardRepository
import java.time.Instant
import javax.inject.Inject

class UpdateBoardUseCase @Inject constructor(
    private val boardRepository: BoardRepository
) {
    suspend operator fun invoke(
        board: Board,
        name: String,
        description: String?,
        category: BoardCategory?,
        coverImagePath: String?
    ) {
        val trimmedName = name.trim()
        // A description that is blank after trimming is stored as null, so "  " and null end up
        // the same. The name is only trimmed, so an all-space name becomes empty rather than null.
        val trimmedDesc = description?.trim()?.ifBlank { null }
        boardRepository.updateBoard(
            board.copy(
                name = trimmedName,
                description = trimmedDesc,
                category = category,
                coverImagePath = coverImagePath,
                updatedAt = Instant.now()
            )
        )
    }
}
