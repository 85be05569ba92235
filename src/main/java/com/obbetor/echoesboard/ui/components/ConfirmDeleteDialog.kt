/*
 * Shows the caller's title and body string resources, with fixed Delete and Cancel buttons.
 */
package com.obbetor.echoesboard.ui.components

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obbetor.echoesboard.R

/** Asks before a board or card is deleted: [R.string.delete] confirms, [R.string.cancel] dismisses. */
@Composable
fun ConfirmDeleteDialog(
    @StringRes title: Int,
    @StringRes body: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same as Cancel. The confirm
    // action does not hide the dialog itself, so the caller must stop showing it, as BoardScreen
    // does.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(body)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.delete)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
