/*
 * z_2 implements several single-method interfaces at once, and kind selects the behaviour for
 * bundle decoding and value validation. Kind 0 decodes bundles with d_2 and every other kind uses
 * v_2. The registrar, cursor and list methods ignore kind completely. Each validator check depends
 * only on the current argument and keeps no state between calls.
 */
package com.applovin.exoplayer2.b

import android.database.Cursor
import android.os.Bundle

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor

import checks.ValueCheck
import text.input.ListValidator
import text.input.ValueValidator

class z_2(@JvmField val kind: Int) : com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
  m8.t_2.a_2<Any?, Any?>, ComponentRegistrarProcessor, ValueCheck,
  ValueValidator<Any?>, ListValidator<Any?> {
  /**
   * Kind 0 decodes through d_2.b, and every other kind decodes through v_2.b.
   */
  override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
    return when (this.kind) {
      0 -> d_2.b(bundle)
      else -> com.applovin.exoplayer2.v_2.b(bundle)
    }
  }

  /**
   * The registrar's components are returned as given, with no filtering or wrapping.
   */
  override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
    return registrar.getComponents()
  }

  /**
   * The value's required type depends on kind: Long for most cases and Double for 16, 19, 21, 24 and
   * 25. A wrong type throws instead of returning false.
   */
  override fun isValidValue(value: Any?): Boolean {
    // Kind 6 accepts any value, including null, without a cast. Kinds 16 and 27 require strictly
    // positive values. Kinds 18, 24 and 25 also have upper bounds: for kind 18, 360L passes and
    // 361L fails.
    return when (this.kind) {
      6 -> true
      7 -> (value as Long) >= 0L
      8 -> (value as Long) >= 0L
      10 -> (value as Long) >= 0L
      11 -> (value as Long) >= 0L
      12 -> (value as Long) >= 0L
      13 -> (value as Long) >= 0L
      15 -> (value as Long) >= 0L
      16 -> (value as Double) > 0.0
      17 -> (value as Long) >= 0L
      18 -> {
        val longValue = value as Long
        longValue >= 0L && longValue <= 360L
      }
      19 -> (value as Double) >= 0.0
      20 -> (value as Long) >= 0L
      21 -> (value as Double) >= 0.0
      22 -> (value as Long) >= 0L
      23 -> (value as Long) >= 0L
      24 -> {
        val doubleValue = value as Double
        doubleValue >= 0.0 && doubleValue <= 1.0
      }
      25 -> {
        val doubleValue = value as Double
        doubleValue >= 0.0 && doubleValue <= 1.0
      }
      26 -> (value as Long) >= 0L
      27 -> (value as Long) > 0L
      else -> (value as Long) >= 0L
    }
  }

  override fun apply(input: Any?): Any? {
    val cursor = input as Cursor
    // This moves the caller's cursor forward by one row and returns column 0 of that row as a
    // Long. It returns null once no rows are left.
    return if (!cursor.moveToNext()) null else cursor.getLong(0)
  }

  override fun isValid(list: List<Any?>): Boolean {
    // Both branches require at least one element, so an empty list is invalid for every kind.
    return when (this.kind) {
      9 -> list.size >= 1
      else -> list.size >= 1
    }
  }
}
