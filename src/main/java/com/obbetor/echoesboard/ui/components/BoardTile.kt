/*
 * Draws one board as a tappable card with a square cover, a name and card-count footer, an
 * optional category badge and an edit/delete menu. The cover comes from the board's local image
 * file if it has one, otherwise from a 2x2 mosaic of the given cover URLs, otherwise from a
 * gradient placeholder whose colours are picked from the board id. The menu's open state lives
 * only inside BoardTile, and edit and delete are reported back through callbacks, so the caller
 * owns any change to the board.
 */
package com.obbetor.echoesboard.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.obbetor.echoesboard.R
import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.ui.theme.FrauncesFontFamily
import java.io.File
import kotlin.math.abs

/**
 * Children of the cover Box are stacked in declaration order, so the badge, footer and menu button
 * drawn after the cover paint over it, and the menu button, declared last, sits above the footer
 * gradient.
 */
@Composable
fun BoardTile(
    board: Board,
    coverUrls: List<String>,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per composition, so the menu starts closed on every new tile and its open state
    // is lost if the tile leaves composition.
    var menuExpanded by remember { mutableStateOf(false) }

    // The clickable spans the whole tile, but taps on the menu IconButton are consumed by that
    // button and do not reach onClick.
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick),
    ) {
        // Cover area
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
        ) {
            // Cover choice follows a strict precedence: a stored image path wins even when
            // coverUrls is non-empty, and the mosaic is used only when there is no path.
            if (board.coverImagePath != null) {
                // Keyed on the path, so the File object passed as the image model is rebuilt only
                // when the path changes rather than on every recomposition.
                val coverFile = remember(board.coverImagePath) { File(board.coverImagePath) }
                AsyncImage(
                    model = coverFile,
                    contentDescription = board.name,
                    modifier = Modifier.fillMaxSize().clip(MaterialTheme.shapes.large),
                    contentScale = ContentScale.Crop,
                )
            } else if (coverUrls.isNotEmpty()) {
                BoardMosaic(coverUrls = coverUrls, modifier = Modifier.fillMaxSize())
            } else {
                TilePlaceholder(board, Modifier.fillMaxSize())
            }

            // Category badge — top-left (always shown if set, even with image)
            board.category?.let { cat ->
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .background(
                            Color.Black.copy(alpha = 0.55f),
                            MaterialTheme.shapes.extraSmall,
                        )
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                ) {
                    // Emoji and label share one line, separated by a single space.
                    Text(
                        text = "${cat.emoji} ${cat.label}",
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // Bottom overlay — vertical gradient for legibility
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .background(OverlayGradient)
                    .padding(start = 8.dp, end = 8.dp, top = 20.dp, bottom = 8.dp),
            ) {
                // The 20dp top padding on the enclosing Box leaves room for the gradient to fade
                // in above the name before the text starts.
                Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                    Text(
                        text = board.name.uppercase(),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FrauncesFontFamily,
                        letterSpacing = 0.8.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The first cardCount picks the plural form and the second fills the number
                    // into the string, so a count of 1 uses the singular resource and 5 uses the
                    // plural one.
                    Text(
                        text = pluralStringResource(R.plurals.card_count, board.cardCount, board.cardCount),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 9.sp,
                    )
                }
            }

            // Options menu — top-right
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                IconButton(
                    onClick = { menuExpanded = true },
                    modifier = Modifier.size(32.dp),
                ) {
                    // The board name doubles as the menu button's accessibility label.
                    Icon(Icons.Default.MoreVert, contentDescription = board.name, tint = Color.White)
                }
                DropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false },
                ) {
                    // Each item closes the menu before calling back, so the menu is already
                    // dismissed when the caller reacts, for example by navigating or showing a
                    // dialog.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.edit)) },
                        leadingIcon = {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        },
                        onClick = { menuExpanded = false; onEdit() },
                    )
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.delete)) },
                        leadingIcon = {
                            Icon(Icons.Default.Delete, contentDescription = null)
                        },
                        onClick = { menuExpanded = false; onDelete() },
                    )
                }
            }

        }
    }
}

// ─── Gradient placeholder ──────────────────────────────────────────────────────

private val TilePalette = listOf(
    Color(0xFF3A2018) to Color(0xFF5A3225),
    Color(0xFF2C2208) to Color(0xFF47380E),
    Color(0xFF182220) to Color(0xFF253830),
    Color(0xFF2A1620) to Color(0xFF422032),
    Color(0xFF181C2A) to Color(0xFF252C45),
    Color(0xFF1E2418) to Color(0xFF2E3A25),
    Color(0xFF26142A) to Color(0xFF3D2040),
    Color(0xFF2A2010) to Color(0xFF443518),
)

/**
 * Maps an id to one palette pair by taking the absolute hash modulo the palette size. For a hash
 * of 13 with 8 pairs, the index is 13 % 8 = 5, the sixth pair. Because String.hashCode depends
 * only on the characters, the same id always gets the same colours.
 */
private fun tileGradient(boardId: String): Pair<Color, Color> =
    TilePalette[abs(boardId.hashCode()) % TilePalette.size]

@Composable
private fun TilePlaceholder(board: Board, modifier: Modifier = Modifier) {
    // The pair's first colour is named bottom and its second top, and the gradient lists top
    // first. As a result, each palette pair is drawn with its second colour at the top edge and
    // its first at the bottom.
    val (colorBottom, colorTop) = remember(board.id) {
        tileGradient(board.id)
    }
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(colors = listOf(colorTop, colorBottom)),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A category emoji takes priority. Only uncategorised boards show the name's first letter,
        // uppercased and at 12% white so it reads as a faint watermark.
        val emoji = board.category?.emoji
        if (emoji != null) {
            Text(text = emoji, fontSize = 26.sp)
        } else {
            Text(
                text = board.name.take(1).uppercase(),
                style = MaterialTheme.typography.headlineLarge.copy(
                    color = Color.White.copy(alpha = 0.12f),
                    fontFamily = FrauncesFontFamily,
                ),
            )
        }
    }
}

// ─── URL mosaic ────────────────────────────────────────────────────────────────

@Composable
private fun BoardMosaic(coverUrls: List<String>, modifier: Modifier = Modifier) {
    // Pads with four nulls and keeps the first four, so the grid always has exactly four entries:
    // one URL gives [url, null, null, null], and six URLs keep only the first four.
    val urls = (coverUrls + List(4) { null }).take(4)
    // Both rows take weight 1f, splitting the square cover into two equal halves. The 1dp spacing
    // between rows and between cells leaves thin gaps through which the tile's surface background
    // shows as dividers.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(1.dp)) {
        Row(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top,
        ) {
            MosaicCell(urls[0], Modifier.weight(1f).fillMaxSize())
            MosaicCell(urls[1], Modifier.weight(1f).fillMaxSize())
        }
        Row(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top,
        ) {
            MosaicCell(urls[2], Modifier.weight(1f).fillMaxSize())
            MosaicCell(urls[3], Modifier.weight(1f).fillMaxSize())
        }
    }
}

@Composable
private fun MosaicCell(url: String?, modifier: Modifier = Modifier) {
    // A null slot becomes a flat surfaceVariant block, which keeps the 2x2 grid shape when fewer
    // than four URLs are given.
    if (url != null) {
        AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant))
    }
}

// ─── Constants ─────────────────────────────────────────────────────────────────

private val OverlayGradient = Brush.verticalGradient(
    colorStops = arrayOf(
        0f to Color.Transparent,
        1f to Color.Black.copy(alpha = 0.65f),
    ),
)
