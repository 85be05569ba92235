/*
 * Shared URL, its detected platform, and an optional source handle.
 */
package com.obbetor.echoesboard.data.share

import com.obbetor.echoesboard.domain.model.SourcePlatform

data class ParsedShareData(
    val url: String,
    val platform: SourcePlatform,
    val sourceHandle: String? = null
)
