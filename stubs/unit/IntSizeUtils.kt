// Stand-in for Compose's packed size helper (unit.IntSizeUtils): the height is the lower 32 bits.
package unit

object IntSizeUtils {
    @JvmStatic
    fun height(size: Long): Int = (size and 0xFFFFFFFFL).toInt()
}
