/*
 * Gathers several unrelated interface implementations into one class. The type value picks the
 * branch inside isValidValue and fromBundle_2, while the other overrides ignore it and either
 * delegate to static helpers or run a fixed database query. Callers must pass values whose runtime
 * class matches the chosen type, because each check casts its input and a mismatch throws
 * ClassCastException.
 */
package text.input

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.ab_2

class t0_2(
    // Selects which of the merged behaviours this instance provides.
    val type: Int
): u0_2, s3.e_2.a_2, com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>, com.applovin.exoplayer2.e.l_2,
    com.applovin.exoplayer2.g.e.g_2.a_2, m8.t_2.a_2<Any, Any>, ValueValidator<Any>, ListValidator<Any> {
    override fun a_7(
        uri: Uri,
        responseHeaders: Map<String, List<String>>
    ): Array<com.applovin.exoplayer2.e.h_2> {
        return com.applovin.exoplayer2.e.c0_2.a(this, uri, responseHeaders)
    }

    override fun apply(e: Any?): Any? {
        val db = e as SQLiteDatabase
        // The implicit join keeps only the contexts that at least one row in events refers to, and
        // distinct drops the repeats when a context has many events.
        val sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
        val cursor = db.rawQuery(sql, arrayOf())
        return m8.t_2.A(cursor, app.core.TypedDispatcher(5))
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return com.applovin.exoplayer2.e.i.e_2.b()
    }

    override fun isValidValue(e: Any): Boolean {
        // Most types need a non-negative Long. Types 17 and 19 need a positive Double, 18 and 23 a
        // Double from 0 to 1 inclusive, 11 a non-empty String, and 27 and 28 a Long above zero;
        // for example, type 18 with 1.5 returns false.
        val result = when (type) {
            7 -> ((e as Long) >= 0L)
            9 -> ((e as Long) >= 0L)
            10 -> ((e as Long) >= 0L)
            11 -> ((e as String).length >= 1)
            12 -> ((e as Long) >= 0L)
            13 -> ((e as Long) >= 0L)
            14 -> ((e as Long) >= 0L)
            16 -> ((e as Long) >= 0L)
            17 -> ((e as Double) > 0.0)
            18 -> ((e as Double) >= 0.0 && e <= 1.0)
            19 -> ((e as Double) > 0.0)
            20 -> ((e as Long) >= 0L)
            21 -> ((e as Long) >= 0L)
            22 -> ((e as Long) >= 0L)
            23 -> ((e as Double) >= 0.0 && e <= 1.0)
            25 -> ((e as Long) >= 0L)
            26 -> ((e as Long) >= 0L)
            27 -> ((e as Long) > 0L)
            28 -> ((e as Long) > 0L)
            else -> ((e as Long) >= 0L)
        }
        return result
    }

    override fun isValid(list: List<Any>): Boolean {
        val result = when (type) {
            // Every branch, including else, needs at least one element, so type does not change
            // the result.
            8 -> (list.size >= 1)
            15 -> (list.size >= 1)
            else -> (list.size >= 1)
        }
        return result
    }

    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return com.applovin.exoplayer2.g.e.g_2.c(first, second, third, fourth, fifth)
    }
    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return when (type) {
            // Only type 2 goes through ab_2.c.b; every other type uses o_2.b.
            2 -> ab_2.c.b(bundle)
            else -> return com.applovin.exoplayer2.m.o_2.b(bundle)
        }
    }
}
