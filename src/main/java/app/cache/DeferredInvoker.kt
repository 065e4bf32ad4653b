/*
 * A no-argument callable that, when invoked, hands its stored value to the held sink.
 */
package app.cache

import channels.ValueSink
import kotlin.jvm.internal.Lambda

class DeferredInvoker(
    @JvmField val deferred: ValueSink<Any?>,
    @JvmField val value: Any?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        deferred.deliver(value)
    }
}
