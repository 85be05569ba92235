/*
 * Deletes a card and then reports the removal to the board repository.
 */
package com.obbetor.echoesboard.domain.usecase

import com.obbetor.echoesboard.domain.repository.BoardRepository
import com.obbetor.echoesboard.domain.repository.CardRepository
import javax.inject.Inject

class DeleteCardUseCase @Inject constructor(
    private val cardRepository: CardRepository,
    private val boardRepository: BoardRepository,
) {
    suspend operator fun invoke(cardId: String, boardId: String) {
        // The boardId comes from the caller rather than from the card; if deleteCard throws,
        // recordCardRemoved is never reached.
        cardRepository.deleteCard(cardId)
        // Keep the board in sync after deletion.
        boardRepository.recordCardRemoved(boardId, cardId)
    }
}
