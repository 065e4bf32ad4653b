// Stand-in for kotlinx.coroutines' internal marker of a claimed reusable continuation.
package dispatch

import ra.Symbol

object DispatchSymbols {
    @JvmField
    val reusableClaimed = Symbol("REUSABLE_CLAIMED")
}
