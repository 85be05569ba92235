/*
 * Holds two fixed composable lambdas for the capture sheet: a check icon sized for filter chips,
 * and placeholder text read from the add-note string resource.
 */
package com.obbetor.echoesboard.ui.screens.capture

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetor.echoesboard.R

/**
 * Static composable lambdas cached by the Compose compiler as singletons.
 */
object ComposableSingletonsCaptureSheet {
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val selectedBoardIcon: @Composable () -> Unit = { Icon(Icons.Default.Check, contentDescription = null, Modifier.size(FilterChipDefaults.IconSize)) }
    val notePlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.add_note_hint)) }
}
