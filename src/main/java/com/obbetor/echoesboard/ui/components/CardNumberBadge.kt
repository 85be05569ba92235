/*
 * Shows a card number as a zero-padded label, so 7 becomes "#007" and 1234 stays "#1234", on a
 * slightly see-through surface in the theme background color.
 */
package com.obbetor.echoesboard.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbetor.echoesboard.ui.theme.FrauncesFontFamily

/**
 * Badge nomor kartu (format "#001") di atas Surface semi-transparan.
 */
@Composable
fun CardNumberBadge(
    cardNumber: Int,
    modifier: Modifier = Modifier,
) {
    // Format dengan leading zero untuk visual consistency.
    val formattedText = remember(cardNumber) { "#%03d".format(cardNumber) }
    val labelMedium = MaterialTheme.typography.labelMedium
    // Rebuilt only when the theme's labelMedium changes; tabular figures keep each digit the same
    // width.
    val badgeStyle = remember(labelMedium) {
        labelMedium.copy(
            fontFamily = FrauncesFontFamily,
            fontFeatureSettings = "tnum", // monospaced numerals
        )
    }
    // At 88% opacity, whatever lies under the badge shows faintly through.
    val badgeContainerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.88f)
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.extraSmall,
        color = badgeContainerColor,
    ) {
        // The padding sits inside the Surface, so the colored shape extends past the text on each
        // side.
        Text(
            text = formattedText,
            style = badgeStyle,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}
