// Stand-in for Firebase components' set of lazily provided values (kept package-private by the served library): the
// providers wait in [providers] until the set itself is made.
package components

import providers.ValueProvider

class DeferredSet<T> {
    @Volatile
    var actualSet: MutableSet<T>? = null

    val providers: MutableSet<ValueProvider<T>> = HashSet()
}
