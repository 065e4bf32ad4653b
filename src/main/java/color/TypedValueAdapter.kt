/*
 * Implements several callback interfaces in one class, branching on variant wherever the behaviour
 * differs. It supplies extractor arrays, parses a single JSON value, reports the app's minimum SDK
 * as a name, validates values and lists, applies a piecewise encoding curve, and restores objects
 * from Bundles. Its evaluate curve reverses the one in FrameSetAdapter.evaluate.
 */
package color

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.JsonReader

import com.applovin.exoplayer2.ak_2
import com.applovin.exoplayer2.e.c0_2
import com.applovin.exoplayer2.h.ad_2
import com.yandex.mobile.ads.impl.xn

import serialization.JsonModelParser

import text.input.ListValidator
import text.input.ValueValidator

import libraryversion.LibraryComponents

/**
 * Shared implementation of several small callbacks; [variant] selects the behaviour where it differs.
 */
class TypedValueAdapter(val variant: Int) :
    TransferFunction,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    com.applovin.exoplayer2.e.l_2,
    LibraryComponents.ContextNameProvider<Context>,
    JsonModelParser.ObjectParser<Any>,
    xn<Any>,
    ValueValidator<Any>,
    ListValidator<Any> {

    /**
     * The argument has to be an f_2.a_2 instance; anything else makes the cast throw
     * ClassCastException.
     */
    override fun a(o: Any) {
        (o as com.monetization.ads.exo.drm.f_2.a_2).a()
    }

    override fun a_7(uri: Uri, map: Map<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> {
        return c0_2.a(this, uri, map)
    }

    override fun parse(reader: JsonReader): Any {
        return JsonModelParser.parseValue(reader)
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return com.applovin.exoplayer2.e.a.a_2.e()
    }

    override fun provideName(context: Context): String {
        val applicationInfo = context.applicationInfo
        // minSdkVersion is read only from Android N upward; on older releases, or with a null
        // applicationInfo, the result is an empty string, and otherwise a number such as "21".
        return if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applicationInfo.minSdkVersion.toString()
        } else {
            ""
        }
    }

    override fun isValidValue(value: Any): Boolean {
        // Unlike FrameSetAdapter, variant 14 requires a non-empty String and variant 15 a strictly
        // positive Long. Unlisted variants, such as 26, fall back to the non-negative Long check,
        // so -1L fails, and a value of the wrong type throws ClassCastException.
        return when (variant) {
            8 -> (value as Long) >= 0L
            9 -> (value as Double) > 0.0
            10 -> (value as Long) >= 0L
            11 -> (value as Long) >= 0L
            12 -> (value as Long) >= 0L
            13 -> (value as Long) >= 0L
            14 -> (value as String).length >= 1
            15 -> (value as Long) > 0L
            16 -> (value as Long) >= 0L
            17 -> (value as Double) in 0.0..1.0
            18 -> (value as Double) > 0.0
            19 -> (value as Long) >= 0L
            20 -> (value as Double) in 0.0..1.0
            21 -> (value as Long) >= 0L
            22 -> (value as Double) in 0.0..1.0
            23 -> (value as Long) >= 0L
            24 -> (value as Long) >= 0L
            25 -> (value as Double) in 0.0..1.0
            27 -> (value as Double) in 0.0..1.0
            28 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }
    }

    // Encodes a linear value; the sign of the input is kept.
    override fun evaluate(x: Double): Double {
        var abs = if (x < 0.0) -x else x
        val divisor: Double
        // Values below this threshold take the linear segment and all others the power segment;
        // for example, 0.214 gives (0.214^(1/2.4) - 0.0521327) / 0.9478673 ≈ 0.5, reversing
        // FrameSetAdapter.evaluate for 0.5.
        if (abs >= 0.0031308049535603718) {
            abs = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            divisor = 0.07739938080495357
        }
        // Dividing the magnitude and then applying copySign keeps the curve odd, so -0.214 maps to
        // about -0.5.
        return Math.copySign(abs / divisor, x)
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        // Only variant 1 builds ak_2 directly from the bundle; every other variant goes through
        // ad_2.b.
        return when (variant) {
            1 -> ak_2(bundle)
            else -> ad_2.b(bundle)
        }
    }

    override fun isValid(list: List<Any>): Boolean {
        // An empty list is the only input rejected; any list with one or more elements passes.
        return list.size >= 1
    }
}
