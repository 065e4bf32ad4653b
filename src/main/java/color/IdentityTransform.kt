package color

/**
 * The transform of a colour space to itself: the components are packed unchanged.
 */
class IdentityTransform(space: ColorSpace) : ColorTransform(space, space, space, null) {
    /**
     * Nothing is converted, because source and destination are one space.
     */
    override fun convertToLong(r: Float, g: Float, b: Float, alpha: Float): Long =
        com.google.android.play.core.appupdate.d_2.b(r, g, b, alpha, source)
}
