/*
 * Stores an edited caption, note and thumbnail path on a copy of an existing card, leaving every
 * other field as it was.
 */
package com.obbetor.echoesboard.domain.usecase

import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.repository.CardRepository
import javax.inject.Inject

class UpdateCardUseCase @Inject constructor(
    private val cardRepository: CardRepository
) {
    /**
     * The thumbnail path defaults to the card's current path, so omitting it keeps the thumbnail.
     * A caption or note that trims to blank becomes null.
     */
    suspend operator fun invoke(
        card: Card,
        caption: String?,
        userNote: String?,
        localThumbnailPath: String? = card.localThumbnailPath
    ) {
        cardRepository.updateCard(
            card.copy(
                localThumbnailPath = localThumbnailPath,
                caption = caption?.trim()?.ifBlank { null },
                userNote = userNote?.trim()?.ifBlank { null }
            )
        )
    }
}
