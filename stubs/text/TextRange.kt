// Stand-in for Compose's text range (text.TextRange): start and end packed in one Long, start in the upper 32
// bits. Compose keeps the packed form internal.
package text

class TextRange(val packedValue: Long) {
    val start: Int get() = (packedValue shr 32).toInt()
    val end: Int get() = endOf(packedValue)
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)
    val length: Int get() = max - min

    companion object {
        @JvmStatic
        fun endOf(packedValue: Long): Int = (packedValue and 0xFFFFFFFFL).toInt()
    }
}
