// Stand-in for Firebase components' set of lazily provided values (kept package-private by the served library): the
// providers wait in [providers] until the set itself is made.
package components

import com.google.firebase.inject.Provider

class DeferredSet<T> {
    @Volatile
    var actualSet: MutableSet<T>? = null

    val providers: MutableSet<Provider<T>> = HashSet()
}
