package com.applovin.exoplayer2.e.g

import android.net.Uri

import com.applovin.exoplayer2.e.c0_2
import com.applovin.exoplayer2.e.h_2

import nh.a3_2
import nh.e5_2
import nh.e7_2
import nh.f4_2
import nh.j2_2
import nh.j8_2
import nh.k5_2
import nh.m6_2
import nh.m7_2
import nh.o1_2
import nh.o3_2
import nh.o6_2
import nh.o7_2
import nh.q3_2
import nh.q7_2
import nh.s4_2
import nh.s6_2
import nh.t3_2
import nh.u8
import nh.v2_2
import nh.w_2
import nh.y7_2
import nh.z1_2
import nh.z3_2

/**
 * Extractor factory and value/list validator in one; [kind] selects the check that [isValidValue] and
 * [isValid] apply. The static reads in each branch only load the owning class.
 */
class p_2(@JvmField val kind: Int) :
    com.applovin.exoplayer2.e.l_2,
    text.input.ValueValidator<Any?>,
    text.input.ListValidator<Any?> {

    override fun a_7(uri: Uri, map: Map<String, List<String>>): Array<h_2> {
        return c0_2.a(this, uri, map)
    }

    override fun createExtractors(): Array<h_2> {
        return g_2.g()
    }

    /**
     * Each branch casts value to Long or Double, so a value of the other type throws
     * ClassCastException and null throws NullPointerException; kind = 4 and any code without its own
     * branch fall to else.
     */
    override fun isValidValue(value: Any?): Boolean = when (kind) {
        1 -> {
            mg.b_2.a
            true
        }
        2 -> {
            val number = value as Long
            w_2.e_4
            number >= 0L
        }
        3 -> {
            val number = value as Long
            o1_2.e
            number >= 0L
        }
        5 -> {
            val number = value as Long
            j2_2.E
            number >= 0L
        }
        6 -> {
            val number = value as Long
            v2_2.i
            number >= 0L
        }
        7 -> {
            val number = value as Long
            a3_2.e_4
            number >= 0L
        }
        8 -> {
            val number = value as Long
            o3_2.O
            number >= 0L
        }
        9 -> {
            val number = value as Long
            q3_2.P
            number >= 0L
        }
        10 -> {
            val number = value as Long
            t3_2.K
            number >= 0L
        }
        11 -> {
            val number = value as Long
            z3_2.O
            number >= 0L
        }
        12 -> {
            val number = value as Long
            f4_2.X
            // Unlike the other Long checks, zero is rejected here.
            number > 0L
        }
        13 -> {
            val number = value as Long
            s4_2.c
            // Inclusive range: 0 and 360 both pass, 361 fails.
            number >= 0L && number <= 360L
        }
        14 -> {
            val fraction = value as Double
            e5_2.g
            // A fraction: both ends are allowed and NaN fails.
            fraction >= 0.0 && fraction <= 1.0
        }
        15 -> {
            val number = value as Long
            k5_2.K
            number >= 0L
        }
        16 -> {
            val fraction = value as Double
            m6_2.g_4
            // No upper bound here; only negatives and NaN fail.
            fraction >= 0.0
        }
        17 -> {
            val number = value as Long
            o6_2.M
            number >= 0L
        }
        18 -> {
            val number = value as Long
            s6_2.e_4
            number >= 0L
        }
        19 -> {
            val number = value as Long
            e7_2.t0_2.f_4
            number >= 0L
        }
        20 -> {
            val number = value as Long
            m7_2.d_4
            number >= 0L
        }
        21 -> {
            val number = value as Long
            o7_2.M
            number >= 0L
        }
        22 -> {
            val number = value as Long
            q7_2.l_2.i
            number >= 0L
        }
        else -> {
            val number = value as Long
            y7_2.d0_3
            number >= 0L
        }
    }

    /**
     * Every branch requires at least one element, so an empty list is invalid whatever kind is.
     */
    override fun isValid(list: List<Any?>): Boolean = when (kind) {
        4 -> {
            z1_2.Q
            list.size >= 1
        }
        24 -> {
            j8_2.d
            list.size >= 1
        }
        else -> {
            u8.Q
            list.size >= 1
        }
    }
}
