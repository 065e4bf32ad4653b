// Stand-in for Compose's packed offset helpers (geometry.OffsetUtils): x and y as the float bits of one Long,
// x in the upper 32 bits. Compose keeps the packed form internal.
package geometry

object OffsetUtils {
    const val ZERO = 0L

    @JvmStatic
    fun getX(offset: Long) = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun getY(offset: Long) = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
}
