/*
 * Returns a lambda that opens the image-only photo picker. A picked image is copied before
 * [onPicked] runs. If the user cancels (null uri) or the content resolver gives no stream,
 * [onPicked] is never called.
 */
package com.obbetor.echoesboard.ui.components

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.util.UUID

/**
 * Opens the system photo picker; the picked image is copied into the app's files directory and
 * [onPicked] gets the copy's path.
 */
@Composable
fun rememberImagePicker(prefix: String, onPicked: (String) -> Unit): () -> Unit {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { copyIntoFiles(context, it, prefix) }?.let(onPicked)
    }
    return { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
}

/**
 * Each pick gets a fresh file named with the prefix and a random UUID, for example
 * cover_<uuid>.jpg in filesDir/images, so earlier copies are never overwritten.
 */
private fun copyIntoFiles(context: Context, uri: Uri, prefix: String): String? {
    // mkdirs does nothing when the directory already exists.
    val dir = File(context.filesDir, "images").also { it.mkdirs() }
    val file = File(dir, "${prefix}_${UUID.randomUUID()}.jpg")
    val input = context.contentResolver.openInputStream(uri) ?: return null
    // use closes both the input and output streams, even if the copy throws.
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file.absolutePath
}
