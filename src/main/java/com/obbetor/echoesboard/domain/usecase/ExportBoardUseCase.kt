/*
 * Takes a one-time snapshot of a stored board and its cards, inlines each thumbnail file that
 * still exists, writes the result as compact JSON under the cache directory and returns a content
 * URI other apps can open. The whole call runs on the IO dispatcher because it reads and writes
 * files.
 */
package com.obbetor.echoesboard.domain.usecase

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import com.obbetor.echoesboard.domain.model.BoardExportData
import com.obbetor.echoesboard.domain.model.BoardSnapshot
import com.obbetor.echoesboard.domain.model.CardSnapshot
import com.obbetor.echoesboard.domain.repository.BoardRepository
import com.obbetor.echoesboard.domain.repository.CardRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Serialises a board and all its cards into a `.echoesboard` JSON file,
 * stores it in the app's cache/exports directory, and returns a content URI.
 *
 * The file name is derived from the board name, sanitised for filesystem use.
 */
class ExportBoardUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val boardRepository: BoardRepository,
    private val cardRepository: CardRepository,
) {
    /**
     * With prettyPrint off, the JSON is written without indentation or line breaks.
     */
    private val json = Json { prettyPrint = false }

    suspend operator fun invoke(boardId: String): Uri = withContext(Dispatchers.IO) {
        // first() takes the board's current value and stops collecting; a null result throws
        // IllegalStateException.
        val board = boardRepository.getBoardById(boardId).first()
            ?: error("Board $boardId not found")

        // The cards are read once here, so cards added after this point are not in the export.
        val cards = cardRepository.getCardsForBoard(boardId).first()

        val exportData = BoardExportData(
            exportedAt = Instant.now().toString(),
            board      = BoardSnapshot(board.name, board.description, board.category?.name),
            cards      = cards.map { card ->
                // Inline the thumbnail as a Base64 string.
                val thumbnailBase64 = card.localThumbnailPath?.let { path ->
                    val file = File(path)
                    // A path whose file is gone gives a null thumbnail instead of failing; NO_WRAP
                    // keeps the Base64 text free of line breaks.
                    if (file.exists()) Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                    else null
                }
                // Platform and timestamp become strings, the enum name and Instant's ISO-8601
                // text.
                CardSnapshot(
                    cardNumber       = card.cardNumber,
                    sourceUrl        = card.sourceUrl,
                    sourcePlatform   = card.sourcePlatform.name,
                    sourceHandle     = card.sourceHandle,
                    caption          = card.caption,
                    userNote         = card.userNote,
                    thumbnailBase64  = thumbnailBase64,
                    thumbnailWidth   = card.thumbnailWidth,
                    thumbnailHeight  = card.thumbnailHeight,
                    isDone           = card.isDone,
                    createdAt        = card.createdAt.toString(),
                )
            },
        )

        // mkdirs does nothing when the folder already exists.
        val exportDir = File(context.cacheDir, "exports").also { it.mkdirs() }
        // Every character outside letters, digits, underscore and hyphen becomes an underscore,
        // then the result is cut to 50 characters: "Trip: Rome!" gives "Trip__Rome_". An empty
        // board name falls back to "board".
        val safeName  = board.name.replace(Regex("[^A-Za-z0-9_\\-]"), "_").take(50).ifBlank { "board" }
        val file      = File(exportDir, "$safeName.echoesboard")

        // writeText replaces any earlier export that has the same file name.
        file.writeText(json.encodeToString(BoardExportData.serializer(), exportData))

        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is set up to cover the cache exports folder.
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
    }
}
