/*
 * Static helpers: integer scale-and-offset arithmetic, appending a float and a char to a builder,
 * creating a property reference, and logging a concatenated message through a y_2 logger.
 */
package com.applovin.exoplayer2.b

object r0_2 {
  @JvmStatic
  fun a(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
    // The multiply happens before the divide, so a(5, 3, 2, 1) gives 15 / 2 + 1 = 8. The product
    // can overflow Int before the division.
    return value * multiplier / divisor + offset
  }

  @JvmStatic
  fun b(builder: StringBuilder, value: Float, suffix: Char): String {
    // The caller's builder is changed and keeps the appended text after the call returns.
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
  }

  // the reflection factory is not consulted; the reference is returned as created
  @JvmStatic
  fun c(
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    reflection: kotlin.jvm.internal.ReflectionFactory
  ): kotlin.jvm.internal.PropertyReference1Impl {
    val reference = kotlin.jvm.internal.PropertyReference1Impl(ownerClass, name, signature, flags)
    return reference
  }

  @JvmStatic
  fun d(prefix: String, detail: String, logger: com.applovin.impl.sdk.y_2, tag: String?) {
    logger.b(tag, prefix + detail)
  }
}
