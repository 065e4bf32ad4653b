// Stand-in for kotlinx.coroutines' internal Symbol: a named marker object compared by identity.
package ra

class Symbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
