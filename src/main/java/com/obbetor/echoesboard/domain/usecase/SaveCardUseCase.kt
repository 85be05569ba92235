/*
 * Creates a new card on a board and returns it. The card gets a random id, the next card number
 * for that board, a creation time and an open (not done) state. The card is stored first, then the
 * board records that the card was added.
 */
package com.obbetor.echoesboard.domain.usecase

import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.model.SourcePlatform
import com.obbetor.echoesboard.domain.repository.BoardRepository
import com.obbetor.echoesboard.domain.repository.CardRepository
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

class SaveCardUseCase @Inject constructor(
    private val cardRepository: CardRepository,
    private val boardRepository: BoardRepository
) {
    suspend operator fun invoke(
        boardId: String,
        sourceUrl: String,
        platform: SourcePlatform,
        sourceHandle: String? = null,
        thumbnailUrl: String? = null,
        localThumbnailPath: String? = null,
        thumbnailWidth: Int? = null,
        thumbnailHeight: Int? = null,
        caption: String? = null,
        userNote: String? = null,
        tagIds: List<String> = emptyList()
    ): Card {
        // Numbering continues from the board's highest existing card number. A board with no cards
        // (null max) gets card 1, and a board whose max is 7 gets card 8.
        val nextNumber = (cardRepository.maxCardNumber(boardId) ?: 0) + 1
        val card = Card(
            id = UUID.randomUUID().toString(),
            boardId = boardId,
            cardNumber = nextNumber,
            sourceUrl = sourceUrl,
            sourcePlatform = platform,
            sourceHandle = sourceHandle,
            thumbnailUrl = thumbnailUrl,
            localThumbnailPath = localThumbnailPath,
            thumbnailWidth = thumbnailWidth,
            thumbnailHeight = thumbnailHeight,
            caption = caption,
            userNote = userNote,
            tagIds = tagIds,
            isDone = false,
            createdAt = Instant.now()
        )
        // The card is saved before the board records its id, so the id passed to the board belongs
        // to an already stored card.
        cardRepository.saveCard(card)
        boardRepository.recordCardAdded(boardId, card.id)
        return card
    }
}
