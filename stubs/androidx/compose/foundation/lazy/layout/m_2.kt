// Stand-in for a Compose helper under its obfuscated name (androidx.compose.foundation.lazy.layout.m_2): packs an
// offset's x and y float bits into one Long, x in the upper 32 bits; and fails a composition whose applier is not
// the one that inlined layout code expects.
package androidx.compose.foundation.lazy.layout

object m_2 {
    @JvmStatic
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun q() {
        error("Invalid applier")
    }
}
