/*
 * Reads a board export from a content URI as JSON and recreates it as a new local board. preview
 * only decodes the file into BoardExportData and saves nothing. import takes that decoded data,
 * writes any embedded thumbnails into app storage, builds the cards and the board with new IDs,
 * and then persists them through the two repositories.
 */
package com.obbetor.echoesboard.domain.usecase

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.BoardCategory
import com.obbetor.echoesboard.domain.model.BoardExportData
import com.obbetor.echoesboard.domain.model.Card
import com.obbetor.echoesboard.domain.model.SourcePlatform
import com.obbetor.echoesboard.domain.repository.BoardRepository
import com.obbetor.echoesboard.domain.repository.CardRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class ImportBoardUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val boardRepository: BoardRepository,
    private val cardRepository: CardRepository,
) {
    /**
     * With ignoreUnknownKeys, files that carry extra fields still decode instead of throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun preview(uri: Uri): BoardExportData = withContext(Dispatchers.IO) {
        // If the resolver returns a null stream, error() throws IllegalStateException; malformed
        // JSON throws from decodeFromString.
        val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: error("Cannot read file")
        json.decodeFromString(BoardExportData.serializer(), text)
    }

    suspend fun import(data: BoardExportData): Board = withContext(Dispatchers.IO) {
        // Fresh IDs mean importing the same file twice yields two separate boards rather than
        // overwriting one.
        val boardId = UUID.randomUUID().toString()
        val now = Instant.now()

        // The mkdirs result is ignored, so a folder that already exists is fine.
        val thumbnailDir = File(context.filesDir, "thumbnails").also { it.mkdirs() }

        val cards = data.cards.map { snapshot ->
            val newCardId = UUID.randomUUID().toString()
            val thumbnailPath = snapshot.thumbnailBase64?.let { b64 ->
                val file = File(thumbnailDir, "screenshot_$newCardId.jpg")
                // Invalid Base64 makes decode throw, which aborts the import before the board or
                // any card is saved.
                file.writeBytes(Base64.decode(b64, Base64.DEFAULT))
                file.absolutePath
            }

            Card(
                id = newCardId,
                boardId = boardId,
                cardNumber = snapshot.cardNumber,
                sourceUrl = snapshot.sourceUrl,
                sourcePlatform = runCatching { SourcePlatform.valueOf(snapshot.sourcePlatform) }
                    .getOrDefault(SourcePlatform.WEB),
                sourceHandle = snapshot.sourceHandle,
                thumbnailUrl = null,
                localThumbnailPath = thumbnailPath,
                thumbnailWidth = snapshot.thumbnailWidth,
                thumbnailHeight = snapshot.thumbnailHeight,
                caption = snapshot.caption,
                userNote = snapshot.userNote,
                tagIds = emptyList(),
                isDone = snapshot.isDone,
                createdAt = runCatching { Instant.parse(snapshot.createdAt) }.getOrDefault(now)
            )
        }

        // An unknown category becomes null, and coverCardIds holds up to the first four cards, so
        // two cards give two IDs.
        val board = Board(
            id = boardId,
            name = data.board.name,
            description = data.board.description,
            category = data.board.category?.let { runCatching { BoardCategory.valueOf(it) }.getOrNull() },
            coverImagePath = null,
            coverCardIds = cards.take(4).map { it.id },
            cardCount = cards.size,
            isPublic = false,
            shareId = null,
            createdAt = now,
            updatedAt = now
        )

        boardRepository.createBoard(board)
        // Cards are saved one at a time after the board, so a failure partway leaves the board and
        // the earlier cards stored.
        cards.forEach { card ->
            cardRepository.saveCard(card)
        }
        board
    }
}
