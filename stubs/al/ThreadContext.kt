// Stand-in for kotlinx.coroutines' internal thread-context switch, done through the public ThreadContextElement.
package al

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadContext {
    /** Installs each ThreadContextElement of [context] on this thread; returns what [restore] needs. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(context: CoroutineContext, countOrElement: Any?): Any? =
        context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { states, element ->
            if (element is ThreadContextElement<*>) {
                val e = element as ThreadContextElement<Any?>
                states += e to e.updateThreadContext(context)
            }
            states
        }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun restore(context: CoroutineContext, oldState: Any?) {
        (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()
            .forEach { (element, state) -> element.restoreThreadContext(context, state) }
    }
}
