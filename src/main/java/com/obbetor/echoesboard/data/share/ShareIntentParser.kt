/*
 * Turns shared intent text into a ParsedShareData in three steps: pull out the first http or https
 * link, classify it by host substring, then derive a source label from that link according to the
 * platform. It keeps no state between calls.
 */
package com.obbetor.echoesboard.data.share

import com.obbetor.echoesboard.domain.model.SourcePlatform

import javax.inject.Inject

class ShareIntentParser @Inject constructor() {

    fun parse(intentText: String): ParsedShareData {
        // Text without an http or https link is used whole after trimming, and platform detection
        // still runs on it.
        val url = extractUrl(intentText) ?: intentText.trim()
        val platform = detectPlatform(url)
        val handle = extractHandle(url, platform)
        return ParsedShareData(url = url, platform = platform, sourceHandle = handle)
    }

    private fun extractUrl(text: String): String? {
        val match = Regex("https?://\\S+").find(text)
        // Only trailing periods are dropped, so a link ending a sentence like "…/x." yields "…/x";
        // other punctuation stays attached.
        return match?.value?.trimEnd('.')
    }

    /**
     * Checks run in order, so the first matching host substring decides and anything unmatched is
     * WEB.
     */
    private fun detectPlatform(url: String): SourcePlatform = when {
        url.contains("instagram.com") || url.contains("instagr.am") -> SourcePlatform.INSTAGRAM
        url.contains("tiktok.com") || url.contains("vm.tiktok.com") -> SourcePlatform.TIKTOK
        url.contains("pinterest.com") || url.contains("pin.it") -> SourcePlatform.PINTEREST
        else -> SourcePlatform.WEB
    }

    private fun extractHandle(url: String, platform: SourcePlatform): String? = when (platform) {
        SourcePlatform.INSTAGRAM -> {
            // URL path like instagram.com/username/... — skip reserved paths
            val skip = setOf("p", "reel", "reels", "stories", "tv", "explore", "accounts")
            // The first path segment, minus an optional @, becomes the handle:
            // instagram.com/@jane/ gives "@jane", while instagram.com/p/abc hits the skip set and
            // gives null.
            Regex("instagram\\.com/@?([A-Za-z0-9._]+)")
                .find(url)
                ?.groupValues?.get(1)
                ?.takeIf { it !in skip }
                ?.let { "@$it" }
        }
        SourcePlatform.TIKTOK -> {
            Regex("tiktok\\.com/@([A-Za-z0-9._]+)")
                .find(url)
                ?.groupValues?.get(1)
                ?.let { "@$it" }
        }
        SourcePlatform.PINTEREST -> "Pinterest"
        SourcePlatform.WEB -> {
            Regex("https?://(?:www\\.)?([^/?#]+)")
                .find(url)
                ?.groupValues?.get(1)
        }
    }
}
