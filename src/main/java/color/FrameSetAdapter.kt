/*
 * Implements several unrelated callback interfaces in one class, with the integer variant choosing
 * the behaviour in the methods that branch on it. It parses thread JSON into a ThreadInfo, names
 * the device form factor from system features, validates numbers and lists, applies a piecewise
 * decoding curve, and restores objects from Bundles. The methods keep no state besides variant, so
 * they can be called independently and in any order.
 */
package color

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.JsonReader

import com.applovin.exoplayer2.am_2
import com.yandex.mobile.ads.impl.ie_2
import com.yandex.mobile.ads.impl.ri_2

import java.io.IOException

import model.ImmutableList
import model.ThreadInfo

import serialization.JsonModelParser

import text.input.ListValidator
import text.input.ValueValidator

import libraryversion.LibraryComponents

/**
 * Shared implementation of several small callbacks; [variant] selects the behaviour where it differs.
 */
class FrameSetAdapter(val variant: Int) :
    TransferFunction,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    LibraryComponents.ContextNameProvider<Context>,
    JsonModelParser.ObjectParser<Any>,
    ValueValidator<Any>,
    ListValidator<Any>,
    ri_2.a_2<ri_2> {

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Fields may arrive in any order; the builder collects them and build() runs only after
        // endObject, so the reader is left just past this object.
        val builder = ThreadInfo.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are consumed with skipValue, so extra fields in the object do not break
            // parsing.
            when (reader.nextName()) {
                "frames" -> {
                    // Each array element is read by JsonModelParser.parseFrame, which has to
                    // consume exactly one value for the hasNext loop to stay aligned.
                    val list = ArrayList<Any>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        list.add(JsonModelParser.parseFrame(reader))
                    }
                    reader.endArray()
                    builder.frames = ImmutableList(list)
                }
                "name" -> {
                    // A null from nextString becomes an explicit NullPointerException with the
                    // message "Null name" instead of reaching the builder.
                    val name = reader.nextString() ?: throw NullPointerException("Null name")
                    builder.name = name
                }
                "importance" -> builder.importance = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.build()
    }

    override fun provideName(context: Context): String {
        val sdk = Build.VERSION.SDK_INT
        // Checks run in order and the first matching feature wins, so a device reporting both the
        // television and watch features is named "tv"; with none of them the result is an empty
        // string.
        return when {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            // The embedded feature is queried only from Android O upward; on older releases such a
            // device falls through to the empty string.
            sdk >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }
    }

    override fun isValidValue(value: Any): Boolean {
        // Long variants require a non-negative value, Double variants a positive, non-negative or
        // 0-to-1 value; a value of the wrong type makes the cast throw ClassCastException.
        // Unlisted variants, such as 23 or 24, use the 0-to-1 Double check, so 0.5 passes and 1.5
        // fails.
        return when (variant) {
            5 -> (value as Long) >= 0L
            6 -> (value as Double) > 0.0
            7 -> (value as Long) >= 0L
            8 -> (value as Long) >= 0L
            9 -> (value as Long) >= 0L
            10 -> (value as Double) in 0.0..1.0
            11 -> (value as Long) >= 0L
            12 -> (value as Long) >= 0L
            13 -> (value as Long) >= 0L
            14 -> (value as Long) >= 0L
            15 -> (value as Double) > 0.0
            16 -> (value as Long) >= 0L
            17 -> (value as Double) >= 0.0
            18 -> (value as Long) >= 0L
            19 -> (value as Double) >= 0.0
            20 -> (value as Long) >= 0L
            21 -> (value as Long) >= 0L
            22 -> (value as Double) in 0.0..1.0
            25 -> (value as Double) in 0.0..1.0
            26 -> (value as Long) >= 0L
            27 -> (value as Long) >= 0L
            else -> (value as Double) in 0.0..1.0
        }
    }

    // Decodes an encoded value to linear; the sign of the input is kept.
    override fun evaluate(x: Double): Double {
        // For example, 0.5 is at or above 0.04045, so it becomes (0.9478673 * 0.5 + 0.0521327)^2.4
        // ≈ 0.214, while -0.02 takes the linear branch, 0.02 * 0.0773994 ≈ 0.00155, and copySign
        // turns that into -0.00155.
        val abs = if (x < 0.0) -x else x
        return Math.copySign(
            if (abs >= 0.04045) Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
            else abs * 0.07739938080495357,
            x
        )
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        // Only variant 1 takes the first branch; every other value, including 0, goes to the
        // second.
        return when (variant) {
            1 -> am_2.b(bundle)
            else -> com.applovin.exoplayer2.j.c.c_2.d(bundle)
        }
    }

    override fun fromBundle(bundle: Bundle): ri_2 {
        return ie_2.b(bundle)
    }

    override fun isValid(list: List<Any>): Boolean {
        // Accepts any list with at least one element, so an empty list is the only rejected input.
        return list.size >= 1
    }
}
