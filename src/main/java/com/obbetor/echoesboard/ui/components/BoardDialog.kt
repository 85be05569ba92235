/*
 * The form fields live in local saveable state, seeded from [board], so typed text survives
 * configuration changes. Nothing reaches the caller until Save. Cancel, the back gesture and
 * tapping outside all call onDismiss and drop the edits. The cover photo controls appear only when
 * an existing board is edited, so a new board is always saved with a null cover path.
 */
package com.obbetor.echoesboard.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obbetor.echoesboard.R
import com.obbetor.echoesboard.domain.model.Board
import com.obbetor.echoesboard.domain.model.BoardCategory
import java.io.File

/**
 * Creates a board ([board] null) or edits one, with its cover photo. [onSave] gets the name,
 * description, category and cover path as entered.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BoardDialog(
    board: Board?,
    onDismiss: () -> Unit,
    onSave: (name: String, description: String?, category: BoardCategory?, coverImagePath: String?) -> Unit,
) {
    // The fields are seeded once; if a different [board] is passed while the dialog stays open,
    // they keep their earlier values.
    var name by rememberSaveable { mutableStateOf(board?.name ?: "") }
    var description by rememberSaveable { mutableStateOf(board?.description ?: "") }
    // The category starts as the board's own and can be null for none.
    var category by rememberSaveable { mutableStateOf(board?.category) }
    // Holds the path of the copied image file; null means no cover.
    var coverPath by rememberSaveable { mutableStateOf(board?.coverImagePath) }
    // Each pick copies the image into the app's files directory under the "cover" prefix and
    // replaces coverPath with the new copy's path.
    val pickCover = rememberImagePicker("cover") { coverPath = it }

    // Save is enabled only when the name has non-blank text. The name is passed untrimmed, so "
    // Trip " is saved with its spaces. A description that is only whitespace is passed as null;
    // any other description is passed as typed.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(if (board == null) R.string.create_board else R.string.edit_board)) },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The board name is kept to a single line.
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text(stringResource(R.string.board_name_hint)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The description may span several lines.
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    label = { Text(stringResource(R.string.board_description_hint)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(stringResource(R.string.category_label), style = MaterialTheme.typography.labelLarge)
                // The chips wrap onto new lines when they do not fit in one row.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The chips follow the declaration order of BoardCategory, and at most one of
                    // them is selected.
                    BoardCategory.entries.forEach { option ->
                        // A second tap on the chosen category clears it.
                        FilterChip(
                            selected = category == option,
                            onClick = { category = if (category == option) null else option },
                            label = { Text("${option.emoji} ${option.label}") },
                        )
                    }
                }
                // New boards skip this section, so no cover can be picked during creation.
                if (board != null) {
                    // Copies the delegated state into a local value so the null checks below can
                    // smart-cast it.
                    val cover = coverPath
                    if (cover != null) {
                        // A File model makes the image loader read the local copy rather than a
                        // URL.
                        AsyncImage(
                            model = File(cover),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.size(96.dp).clip(MaterialTheme.shapes.medium),
                        )
                    }
                    Row {
                        // The same button adds a cover or replaces the current one.
                        TextButton(onClick = pickCover) {
                            Text(stringResource(if (cover == null) R.string.add_cover_photo else R.string.change_cover_photo))
                        }
                        if (cover != null) {
                            // Removing only clears the path in the form; the change takes effect
                            // on Save.
                            TextButton(onClick = { coverPath = null }) { Text(stringResource(R.string.remove_cover_photo)) }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onSave(name, description.ifBlank { null }, category, coverPath) },
                enabled = name.isNotBlank(),
            ) { Text(stringResource(R.string.save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
