/*
 * Supplies the app's Material theme, which switches between the default dark and light color
 * schemes to follow the system setting. It also defines the serif font family used by titles.
 */
package com.obbetor.echoesboard.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.obbetor.echoesboard.R

/** The serif of board titles and card numbers, from res/font/fraunces. */
val FrauncesFontFamily = FontFamily(Font(R.font.fraunces))

@Composable
fun EchoesBoardTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(),
        content = content,
    )
}
