/*
 * Implements several callback, parser and validator interfaces in one class, with `kind` choosing
 * behaviour only in `isValidValue` and `isValid`. `apply` reads a single Long from the next cursor
 * row. `handle` ignores its provider. `parse` and `fromBundle_2` forward to shared helpers. The
 * validators check Long ranges, fractions, non-empty strings or a minimum argument count.
 */
package com.applovin.exoplayer2.e

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import serialization.JsonModelParser
import text.input.ListValidator
import text.input.ValueValidator

class b0_2(val kind: Int) : l_2,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    m8.t_2.a_2<Any?, Any>,
    Deferred.DeferredHandler<Any?>,
    JsonModelParser.ObjectParser<Any?>,
    ValueValidator<Any?>,
    ListValidator<Any?> {

    override fun a_7(
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
    ): Array<h_2> =
        c0_2.a(this, uri, responseHeaders)

    override fun apply(input: Any?): Any =
        (input as Cursor).let { cursor -> if (cursor.moveToNext()) cursor.getLong(0) else 0L }

    /**
     * Does nothing with the provider, whether it is null or not.
     */
    override fun handle(value: Provider<Any?>?) = Unit

    override fun parse(value: JsonReader): Any? =
        JsonModelParser.parseValue(value)

    override fun createExtractors(): Array<h_2> =
        c0_2.b()

    /**
     * Each kind checks one value type, and a mismatched type throws ClassCastException. Kinds 14,
     * 15, 17, 21 and 26 accept Doubles in [0, 1]. Kinds 5 and 11 accept non-empty Strings. Kinds
     * not listed accept a Long from 1 to 100 inclusive, so 100 passes there.
     */
    override fun isValidValue(value: Any?): Boolean {
        return when (kind) {
            5 -> (value as String).isNotEmpty()
            8 -> value as Long >= 0
            // `until` excludes 100, so 99 passes and 100 fails.
            9 -> (value as Long) in 0L until 100L
            10 -> value as Long >= 0
            11 -> (value as String).isNotEmpty()
            14 -> {
                val v = value as Double
                v in 0.0..1.0
            }

            15 -> {
                val v = value as Double
                v in 0.0..1.0
            }

            17 -> {
                val v = value as Double
                v in 0.0..1.0
            }

            18 -> {
                val v = value as Double
                v >= 0.0
            }

            20 -> value as Long >= 0
            21 -> {
                val v = value as Double
                v in 0.0..1.0
            }

            22 -> value as Long >= 0
            23 -> value as Long >= 0
            24 -> value as Long >= 0
            25 -> value as Long >= 0
            26 -> {
                val v = value as Double
                v in 0.0..1.0
            }

            27 -> value as Long >= 0
            // Zero is rejected here, unlike the kinds that use `>= 0`.
            28 -> {
                val v = value as Long
                v > 0
            }

            else -> (value as Long) in 1..100
        }
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 =
        com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle)

    /**
     * Kinds 6, 7, 12, 13 and 16 need at least one argument. All other kinds need at least two, so
     * a single argument fails.
     */
    override fun isValid(args: List<Any?>): Boolean {
        return when (kind) {
            6 -> args.size >= 1
            7 -> args.isNotEmpty()
            12 -> args.size >= 1
            13 -> args.size >= 1
            16 -> args.size >= 1
            else -> args.size > 1
        }
    }
}
