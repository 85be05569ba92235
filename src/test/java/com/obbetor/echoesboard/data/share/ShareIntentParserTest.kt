/*
 * A plain unit test of ShareIntentParser.parse, with no Android: the link found in the shared text
 * decides the platform and the handle.
 */
package com.obbetor.echoesboard.data.share

import com.obbetor.echoesboard.domain.model.SourcePlatform
import org.junit.Assert.assertEquals
import org.junit.Test

class ShareIntentParserTest {
    private val parser = ShareIntentParser()

    @Test
    fun platformsAndHandlesFollowTheLink() {
        assertEquals(ParsedShareData("https://www.instagram.com/reel/abc", SourcePlatform.INSTAGRAM, null), parser.parse("https://www.instagram.com/reel/abc"))
        assertEquals(ParsedShareData("https://www.tiktok.com/t/xyz", SourcePlatform.TIKTOK, null), parser.parse("https://www.tiktok.com/t/xyz"))
        // The link is cut out of the surrounding words and the trailing period, and Pinterest
        // links get the handle "Pinterest".
        assertEquals(ParsedShareData("https://pin.it/abc", SourcePlatform.PINTEREST, "Pinterest"), parser.parse("Saw this: https://pin.it/abc."))
        assertEquals(ParsedShareData("https://www.example.org/a?b=1", SourcePlatform.WEB, "example.org"), parser.parse("https://www.example.org/a?b=1"))
        assertEquals(ParsedShareData("just words", SourcePlatform.WEB, null), parser.parse("  just words "))
    }
}
