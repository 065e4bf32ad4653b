/*
 * Defines the abstract base for a color space identified by a name, a packed model value and an
 * id, with subclasses supplying the linear conversions and per-component ranges. The open helpers
 * toPackedXy, convertThirdComponent and toColorLong are built only on those abstract conversions,
 * so they work for any subclass. Equality combines the id, the name and a model comparison through
 * ColorModel.isSame.
 */
package color

abstract class ColorSpace(
    val name: String,
    val model: Long,
    val id: Int,
) {
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Ids from -1 through 63 are accepted; a value such as 64 or -2 throws
        // IllegalArgumentException while the object is being constructed.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    open fun isWideGamut(): Boolean = false

    abstract fun fromLinear(linear: FloatArray): FloatArray

    abstract fun toLinear(rgb: FloatArray): FloatArray

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    open fun toPackedXy(x: Float, y: Float, z: Float): Long {
        val rgb = toLinear(floatArrayOf(x, y, z))
        val r = rgb[0]
        val g = rgb[1]
        // Packs the first two linear components as raw float bits, the first in the upper 32 bits
        // and the second in the lower 32, masked so its sign extension cannot overwrite the first.
        return (r.toBits().toLong() shl 32) or (g.toBits().toLong() and 0xffffffffL)
    }

    open fun convertThirdComponent(x: Float, y: Float, z: Float): Float {
        val rgb = toLinear(floatArrayOf(x, y, z))
        return rgb[2]
    }

    open fun toColorLong(r: Float, g: Float, b: Float, alpha: Float, source: ColorSpace): Long {
        // The upper 32 bits of the model hold the number of components.
        val values = FloatArray((model shr 32).toInt())
        // Only the first three slots are filled, so a model with more components passes the
        // remaining slots to fromLinear as 0f.
        values[0] = r
        values[1] = g
        values[2] = b
        val linear = fromLinear(values)
        return com.google.android.play.core.appupdate.d_2.b(linear[0], linear[1], linear[2], alpha, source)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        // Comparing runtime classes means spaces of different subclasses are never equal, even
        // when their id, name and model match.
        if (other == null || this::class.java != other::class.java) return false

        other as ColorSpace
        if (id != other.id) return false
        if (name != other.name) return false
        return ColorModel.isSame(model, other.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Folds the 64-bit model into an Int by xoring its upper and lower halves.
        result = 31 * result + (model xor (model ushr 32)).toInt()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModel.describe(model)})"
    }
}
