package com.obbetor.echoesboard.data.share

/**
 * Results come back as OgTagResult, and WebViewMetadataExtractor only ever returns Failure.
 */
interface MetadataExtractor {
    /**
     * Extracts metadata from a URL.
     * Returns Failure with a reason string if it can't.
     */
    suspend fun extract(url: String): OgTagResult
}
