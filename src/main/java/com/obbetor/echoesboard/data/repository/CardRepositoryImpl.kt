/*
 * Adapts the card DAO to the domain repository, converting entities to domain Cards on reads and
 * back on writes, where each write pairs the entity with tag link rows in one DAO call.
 */
package com.obbetor.echoesboard.data.repository

import com.obbetor.echoesboard.data.local.dao.CardDao
import com.obbetor.echoesboard.data.local.entity.CardTagCrossRef
import com.obbetor.echoesboard.data.local.entity.toDomain
import com.obbetor.echoesboard.data.local.entity.toEntity
import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.repository.CardRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CardRepositoryImpl @Inject constructor(
    private val cardDao: CardDao
) : CardRepository {

    /**
     * Each list the DAO emits is mapped card by card, so an empty board emits an empty list.
     */
    override fun getCardsForBoard(boardId: String): Flow<List<Card>> =
        cardDao.getCardsForBoard(boardId).map { list -> list.map { it.toDomain() } }

    /**
     * A null from the DAO stays null instead of being converted.
     */
    override fun getCardById(cardId: String): Flow<Card?> =
        cardDao.getCardById(cardId).map { it?.toDomain() }

    override suspend fun saveCard(card: Card) {
        // Builds one CardTagCrossRef per tag id; a card with no tags passes an empty list.
        cardDao.insertCardWithTags(card.toEntity(), card.tagIds.map { CardTagCrossRef(card.id, it) })
    }

    override suspend fun updateCard(card: Card) {
        cardDao.updateCardWithTags(card.toEntity(), card.tagIds.map { CardTagCrossRef(card.id, it) })
    }

    override suspend fun deleteCard(cardId: String) = cardDao.deleteById(cardId)

    override suspend fun maxCardNumber(boardId: String): Int = cardDao.maxCardNumber(boardId)

    override suspend fun setCardDone(cardId: String, isDone: Boolean) =
        cardDao.setCardDone(cardId, isDone)
}
