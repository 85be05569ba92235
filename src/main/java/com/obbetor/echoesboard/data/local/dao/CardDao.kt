/*
 * Room access to cards and their tag links in card_tag_cross_ref. Read methods return Flows that
 * emit again when the tables change. The @Transaction default methods group multi-step writes so a
 * card and its links change together or not at all.
 */
package com.obbetor.echoesboard.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.obbetor.echoesboard.data.local.entity.CardEntity
import com.obbetor.echoesboard.data.local.entity.CardTagCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface CardDao {

    /**
     * Cards come back in ascending number order within the board.
     */
    @Query("SELECT * FROM cards WHERE boardId = :boardId ORDER BY cardNumber ASC")
    fun getCardsForBoard(boardId: String): Flow<List<CardEntity>>

    /**
     * Emits null when no card has this id, including after the card is deleted.
     */
    @Query("SELECT * FROM cards WHERE id = :cardId")
    fun getCardById(cardId: String): Flow<CardEntity?>

    /**
     * Inserting an id that already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(card: CardEntity)

    /**
     * Matches on the primary key; when no row matches, nothing changes.
     */
    @Update
    suspend fun update(card: CardEntity)

    /** Duplicate pairs are skipped. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTagLinks(links: List<CardTagCrossRef>)

    @Query("DELETE FROM card_tag_cross_ref WHERE cardId = :cardId")
    suspend fun deleteTagLinks(cardId: String)

    @Query("DELETE FROM cards WHERE id = :cardId")
    suspend fun deleteCardRow(cardId: String)

    @Transaction
    suspend fun insertCardWithTags(card: CardEntity, links: List<CardTagCrossRef>) {
        // Both steps share one transaction, so a failed link insert also rolls back the card row.
        insert(card)
        insertTagLinks(links)
    }

    /** The card's links are replaced by [links]. */
    @Transaction
    suspend fun updateCardWithTags(card: CardEntity, links: List<CardTagCrossRef>) {
        update(card)
        // Old links go first, so an empty [links] leaves the card with no tags.
        deleteTagLinks(card.id)
        insertTagLinks(links)
    }

    @Transaction
    suspend fun deleteById(cardId: String) {
        // The card's links are removed before its row, within the same transaction.
        deleteTagLinks(cardId)
        deleteCardRow(cardId)
    }

    /** 0 for a board with no cards. */
    @Query("SELECT COALESCE(MAX(cardNumber), 0) FROM cards WHERE boardId = :boardId")
    suspend fun maxCardNumber(boardId: String): Int

    /**
     * Changes only isDone and leaves the other columns as they are.
     */
    @Query("UPDATE cards SET isDone = :isDone WHERE id = :cardId")
    suspend fun setCardDone(cardId: String, isDone: Boolean)
}
