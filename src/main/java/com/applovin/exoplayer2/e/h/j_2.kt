/*
 * Combines three roles selected by one integer kind. An extractor factory passes requests to
 * c0_2.a and builds its extractors through c.b(). A creator rebuilds objects from a Bundle through
 * x_2.c. Two validators choose their rule by kind: most value kinds require a non-negative Long,
 * kinds 10 and 15 require a Double between 0 and 1, and list kinds set a minimum size. The
 * instance holds no other state, so the same object can serve each role in any order.
 */
package com.applovin.exoplayer2.e.h

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.e.c0_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.x_2

import text.input.ValueValidator

import nh.b7_2
import nh.c2_2
import nh.f4_2
import nh.f5_2
import nh.g3_2
import nh.h7_2
import nh.j2_2
import nh.k5_2
import nh.m6_2
import nh.n7_2
import nh.o3_2
import nh.o6_2
import nh.o7_2
import nh.o8_2
import nh.p1_2
import nh.q7_2
import nh.r3_2
import nh.s4_2
import nh.t3_2
import nh.w2_2
import nh.x0_2
import nh.x8_2
import nh.y7_2
import nh.z3_2

/**
 * Extractor factory, bundle creator and value/list validator in one; [kind] selects the check
 * that [isValidValue] and [isValid] apply. The static reads in each branch only load the owning class.
 */
class j_2(@JvmField val kind: Int) :
    l_2,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    text.input.ListValidator<Any?>,
    ValueValidator<Any?> {

    override fun a_7(uri: Uri, map: Map<String, List<String>>): Array<h_2> {
        // This factory, the uri and the map are passed together to c0_2.a, which produces the
        // returned array.
        return c0_2.a(this, uri, map)
    }

    override fun createExtractors(): Array<h_2> {
        return c.b()
    }

    /**
     * A value of the wrong type, or null, makes the cast throw instead of returning false. Kinds
     * with no branch here, such as 1, 2, 9, 11, 13, 14, 16 and 18, fall to else and are checked as
     * a non-negative Long.
     */
    override fun isValidValue(value: Any?): Boolean = when (kind) {
        3 -> {
            val number = value as Long
            x0_2.k
            number >= 0L
        }
        4 -> {
            val number = value as Long
            p1_2.d_4
            number >= 0L
        }
        5 -> {
            val number = value as Long
            c2_2.f
            number >= 0L
        }
        6 -> {
            val number = value as Long
            j2_2.E
            number >= 0L
        }
        7 -> {
            val number = value as Long
            w2_2.h_4
            number >= 0L
        }
        8 -> {
            val number = value as Long
            g3_2.b
            number >= 0L
        }
        10 -> {
            val fraction = value as Double
            r3_2.O
            // Both bounds are inclusive, so 0.0 and 1.0 pass and 1.0001 fails. NaN fails both
            // comparisons and is rejected.
            fraction >= 0.0 && fraction <= 1.0
        }
        12 -> {
            val number = value as Long
            z3_2.O
            number >= 0L
        }
        15 -> {
            val fraction = value as Double
            f5_2.f_4
            fraction >= 0.0 && fraction <= 1.0
        }
        17 -> {
            val number = value as Long
            m6_2.g_4
            number >= 0L
        }
        19 -> {
            val number = value as Long
            b7_2.g
            number >= 0L
        }
        20 -> {
            val number = value as Long
            h7_2.I
            number >= 0L
        }
        21 -> {
            val number = value as Long
            n7_2.O
            number >= 0L
        }
        22 -> {
            val number = value as Long
            o7_2.M
            number >= 0L
        }
        23 -> {
            val number = value as Long
            q7_2.m_2.s
            number >= 0L
        }
        24 -> {
            val number = value as Long
            y7_2.d0_3
            number >= 0L
        }
        25 -> {
            val number = value as Long
            o8_2.R
            number >= 0L
        }
        else -> {
            // Any kind not listed above, including negative codes, reaches this branch.
            val number = value as Long
            x8_2.l
            number >= 0L
        }
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        // Restoring the object from the bundle is left entirely to x_2.c.
        return x_2.c(bundle)
    }

    /**
     * Minimum list sizes are chosen by kind. For example, kind 14 rejects [a] and accepts [a, b].
     */
    override fun isValid(list: List<Any?>): Boolean = when (kind) {
        2 -> {
            mg.b_2.a
            // Kind 2 accepts every list, including an empty one, because the result never looks at
            // the list.
            true
        }
        9 -> {
            o3_2.O
            list.size >= 1
        }
        11 -> {
            t3_2.K
            list.size >= 1
        }
        13 -> {
            f4_2.X
            list.size >= 1
        }
        14 -> {
            s4_2.c
            list.size >= 2
        }
        16 -> {
            k5_2.K
            list.size >= 1
        }
        else -> {
            // Every kind not listed here, including those that isValidValue uses, needs at least
            // one element.
            o6_2.M
            list.size >= 1
        }
    }
}
