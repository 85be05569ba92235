package com.obbetor.echoesboard.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import java.io.File

/**
 * A card's picture: the local file when there is one, else the remote thumbnail, else a plain
 * surface; the card's number sits on it.
 */
@Composable
fun CardThumbnail(
    cardNumber: Int,
    localPath: String?,
    url: String?,
    modifier: Modifier = Modifier,
) {
    Box(modifier.clip(MaterialTheme.shapes.medium).background(MaterialTheme.colorScheme.surfaceVariant)) {
        val model: Any? = localPath?.let { File(it) } ?: url
        if (model != null) {
            AsyncImage(model = model, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        }
        CardNumberBadge(cardNumber, Modifier.align(Alignment.TopStart).padding(4.dp))
    }
}
