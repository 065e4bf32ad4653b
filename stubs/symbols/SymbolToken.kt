// Stand-in for kotlinx.coroutines' internal marker symbol (symbols.SymbolToken): a named sentinel compared by identity.
package symbols

class SymbolToken(val symbol: String) {
    override fun toString() = "<$symbol>"
}
