/*
 * Lists the kinds of content source, with a readable label for each.
 */
package com.obbetor.echoesboard.domain.model

enum class SourcePlatform { INSTAGRAM, TIKTOK, PINTEREST, WEB }

/**
 * This when is exhaustive, so adding a constant won't compile until it gets a label.
 */
fun SourcePlatform.displayName() = when (this) {
    SourcePlatform.INSTAGRAM -> "Instagram"
    SourcePlatform.TIKTOK    -> "TikTok"
    SourcePlatform.PINTEREST -> "Pinterest"
    SourcePlatform.WEB       -> "Web"
}
