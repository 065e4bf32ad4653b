// Stand-in for CardView's shadow geometry (cards.ShadowConstants), a library internal.
package cards

object ShadowConstants {
    @JvmField
    val CORNER_RATIO = Math.cos(Math.toRadians(45.0))

    /** A shadow takes one and a half times its size below the card, and the corner's inset when corners are padded. */
    @JvmStatic
    fun calculateVerticalPadding(shadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (shadowSize * 1.5 + (1 - CORNER_RATIO) * cornerRadius).toFloat() else shadowSize * 1.5f
}
