// Stand-in for Compose's per-thread derived-state observers (runtime.observerStack), a library internal.
package runtime

import collection.ObjectVector

val observerStack = ThreadLocal<ObjectVector<StateObserver>?>()
