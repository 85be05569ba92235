/*
 * Shows a bold-style title over a centered hint, both taken from string resources, with 32dp of
 * padding.
 */
package com.obbetor.echoesboard.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A title and a hint where a list has nothing to show yet. */
@Composable
fun EmptyState(@StringRes title: Int, @StringRes hint: Int) {
    // The column centers its own children; where the column sits in its parent is left to the
    // caller.
    Column(
        modifier = Modifier.padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
        // Centered alignment keeps the hint's wrapped lines centered under the title.
        Text(stringResource(hint), textAlign = TextAlign.Center)
    }
}
