/*
 * Result of metadata extraction: either optional thumbnail, title, handle and size fields, or a
 * failure reason.
 */
package com.obbetor.echoesboard.data.share

sealed class OgTagResult {
    data class Success(
        val thumbnailUrl: String?,
        val title: String?,
        val sourceHandle: String?,
        val thumbnailWidth: Int? = null,
        val thumbnailHeight: Int? = null
    ) : OgTagResult()
    data class Failure(val reason: String) : OgTagResult()
}
