// Stand-in for Compose text's text-range accessors on the packed form (start in the upper 32 bits, end in the
// lower 32 bits).
package text

object TextRanges {
    @JvmStatic
    fun min(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun max(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
