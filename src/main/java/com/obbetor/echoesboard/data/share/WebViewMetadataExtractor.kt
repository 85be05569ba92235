/*
 * Implements MetadataExtractor with an injected application Context; extract does no loading or
 * parsing and returns the same Failure reason for any URL, including an empty one.
 */
package com.obbetor.echoesboard.data.share

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class WebViewMetadataExtractor @Inject constructor(
    @ApplicationContext private val context: Context
) : MetadataExtractor {

    override suspend fun extract(url: String): OgTagResult {
        // Extraction is not implemented; always reports failure.
        return OgTagResult.Failure("Metadata extraction not yet implemented — card saved with placeholder.")
    }
}
