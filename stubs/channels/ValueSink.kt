// Stand-in for kotlinx.coroutines' internal sink that a deferred value is delivered to.
package channels

interface ValueSink<T> {
    fun deliver(value: T)
}
