/*
 * Contract for card storage grouped by board: queries come back as Flows, while writes, the done
 * toggle and the card-number lookup are suspend calls made from coroutines.
 */
package com.obbetor.echoesboard.domain.repository

import com.obbetor.echoesboard.domain.model.Card
import kotlinx.coroutines.flow.Flow

interface CardRepository {
    fun getCardsForBoard(boardId: String): Flow<List<Card>>
    fun getCardById(cardId: String): Flow<Card?>
    suspend fun saveCard(card: Card)
    suspend fun deleteCard(cardId: String)
    suspend fun updateCard(card: Card)
    suspend fun setCardDone(cardId: String, isDone: Boolean)

    /** Returns the highest cardNumber used in [boardId]. */
    suspend fun maxCardNumber(boardId: String): Int
}
