/*
 * Acts as several callbacks at once, and kind picks the rule used for value checks and for
 * restoring from a Bundle. Values are cast to the type their kind expects, so a mismatched value
 * throws ClassCastException instead of returning false.
 */
package app.ui

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.ba_2
import com.yandex.div.json.ParsingException

// kind selects which of the combined callbacks this instance performs
class ValueValidator(val kind: Int) :
    ParsingErrors.Logger,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    com.applovin.exoplayer2.e.l_2,
    com.monetization.ads.exo.drm.g_2.b_2,
    app.validation.ParseRules.Listener,
    text.input.ValueValidator<Any>,
    text.input.ListValidator<Any?>
 {
    /**
     * Parsing errors are discarded.
     */
    override fun onParsingError(e: ParsingException) {}

    override fun a_7(
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
    ): Array<com.applovin.exoplayer2.e.h_2> {
        return com.applovin.exoplayer2.e.c0_2.a(this, uri, responseHeaders)
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return com.applovin.exoplayer2.e.i.c.b()
    }

    /**
     * Most kinds accept a Long of zero or more. Kind 16 needs a Long above zero, kinds 17 and 19
     * need a Double above zero, kind 18 accepts a Double of zero or more, and kind 11 needs a
     * non-empty String. For example, kind 16 rejects 0L while kind 8 accepts it.
     */
    override fun isValidValue(value: Any) = when (kind) {
        8 -> (value as Long) >= 0
        16 -> (value as Long) > 0
        24 -> (value as Long) >= 0
        6 -> (value as Long) >= 0
        11 -> (value as String).length >= 1
        20 -> (value as Long) >= 0
        19 -> (value as Double) > 0.0
        12 -> (value as Long) >= 0
        10 -> (value as Long) >= 0
        18 -> (value as Double) >= 0.0
        13 -> (value as Long) >= 0
        27 -> (value as Long) >= 0
        25 -> (value as Long) >= 0
        26 -> (value as Long) >= 0
        22 -> (value as Long) >= 0
        17 -> (value as Double) > 0.0
        21 -> (value as Long) >= 0
        14 -> (value as Long) >= 0
        else -> (value as Long) >= 0
    }

    /**
     * Kind 1 restores through ab_2, and every other kind through ba_2.c.
     */
    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 = when (kind) {
        1 -> ab_2.b(bundle)
        else -> {
            ba_2.c.b(bundle)
        }
    }

    /**
     * Every kind gives the same result: an empty list is invalid and any non-empty list is valid.
     */
    override fun isValid(list: List<Any?>) = when (kind) {
        9 -> list.size >= 1
        15 -> list.size >= 1
        23 -> list.size >= 1
        7 -> list.size >= 1
        else -> list.size >= 1
    }

    override fun release() {
        com.monetization.ads.exo.drm.a0_2.a()
    }
}
