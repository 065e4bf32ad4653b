// Stand-in for kotlinx.coroutines' internal state markers of a continuation.
package cancellable

import ra.Symbol

object States {
    @JvmField
    val active = Symbol("Active")
}
