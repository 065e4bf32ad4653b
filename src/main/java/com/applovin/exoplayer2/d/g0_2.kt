/*
 * Implements several unrelated callback and validator interfaces in one class. The single `kind`
 * value selects behaviour only in `apply`, `isValidValue` and `isValid`. Every other member acts
 * the same for all kinds. `apply` either turns a timeout error into a SynchronizationException or
 * joins the column-0 blobs of all remaining cursor rows into one array. The validators accept
 * fractions, non-negative numbers, non-empty strings or a minimum argument count, depending on
 * `kind`.
 */
package com.applovin.exoplayer2.d

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import limits.LimitPolicy
import text.input.ListValidator
import text.input.ValueValidator

class g0_2(
    val kind: Int,
) : h_2.a_2,
    com.applovin.exoplayer2.e.l_2,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    m8.t_2.a_2<Any, Any>,
    ValueValidator<Any>,
    LimitPolicy.LimitSource,
    ListValidator<Any?> {

    /**
     * Returns the largest Int for every kind.
     */
    override fun limit() = Int.MAX_VALUE

    override fun a_7(
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
    ): Array<com.applovin.exoplayer2.e.h_2> =
        com.applovin.exoplayer2.e.c0_2.a(this, uri, responseHeaders)

    override fun apply(input: Any): Any = when (kind) {
        3 -> {
            val error = input as Throwable
            // Kind 3 never returns normally. The incoming throwable is kept as the cause of the
            // new exception.
            throw SynchronizationException("Timed out while trying to open db.", error)
        }

        else -> {
            // Concatenate the blobs of all rows into one array
            val cursor = input as Cursor
            // Makes two passes so the result is allocated once at its exact size. For example,
            // rows of 3 and 5 bytes give `totalSize` 8, and the second blob is copied at offset 3.
            // A cursor with no further rows yields an empty array. Rows already passed before the
            // call are not included, and the cursor is left open here.
            val chunks = ArrayList<ByteArray>()
            var totalSize = 0
            while (cursor.moveToNext()) {
                val blob = cursor.getBlob(0)
                chunks.add(blob)
                totalSize += blob.size
            }
            val result = ByteArray(totalSize)
            var offset = 0
            for (index in chunks.indices) {
                val chunk = chunks[index]
                System.arraycopy(chunk, 0, result, offset, chunk.size)
                offset += chunk.size
            }
            result
        }
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> =
        com.applovin.exoplayer2.e.j.a_2.d()

    /**
     * Kinds 15, 16 and 22 accept a Double in [0, 1] inclusive. Kinds 18 and 19 accept any
     * non-negative Double. Kind 5 accepts a non-empty String. All other kinds, listed or not,
     * accept a Long of 0 or more.
     */
    override fun isValidValue(value: Any): Boolean {
        return when (kind) {
            5 -> (value as String).isNotEmpty()
            9 -> value as Long >= 0
            10 -> value as Long >= 0
            11 -> value as Long >= 0
            15 -> {
                val doubleValue = value as Double
                doubleValue in 0.0..1.0
            }

            16 -> {
                val doubleValue = value as Double
                doubleValue in 0.0..1.0
            }

            18 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0
            }

            19 -> {
                val doubleValue = value as Double
                doubleValue >= 0.0
            }

            22 -> {
                val doubleValue = value as Double
                doubleValue in 0.0..1.0
            }

            23 -> value as Long >= 0

            24 -> value as Long >= 0

            25 -> value as Long >= 0

            26 -> value as Long >= 0

            27 -> value as Long >= 0

            else -> value as Long >= 0
        }
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 =
        com.applovin.exoplayer2.h.a.a_2.b(bundle)

    /**
     * Kind 20 needs at least two arguments. Every other kind needs one or more.
     */
    override fun isValid(args: List<Any?>): Boolean {
        return when (kind) {
            7 -> args.size >= 1
            8 -> args.size >= 1
            12 -> args.size >= 1
            13 -> args.size >= 1
            14 -> args.size >= 1
            17 -> args.size >= 1
            20 -> args.size >= 2
            else -> args.size >= 1
        }
    }

    override fun release() {
        h0_2.a()
    }
}
