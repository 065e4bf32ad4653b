package app.cache

/** The colour helpers, under the name some callers use. */
object ColorTransforms {
    /** [color] one step darker. */
    @JvmStatic
    fun adjust(color: Int): Int = SmsUtils.darkenColor(color)
}
