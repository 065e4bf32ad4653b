/*
 * Runs one of four actions on a single target by kind; kind 0 removes a client's observer from a
 * tracker and may then act on the writable database, while other kinds pass target to helpers.
 */
package app.async

import com.vungle.ads.t_2

class ObserverRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val client = target as androidx.room.e_2
                val tracker = client.b
                // A null client.e ends the branch with UninitializedPropertyAccessException before
                // any lock is taken.
                val observer = client.e ?: throw UninitializedPropertyAccessException("observer")

                // Only the lookup runs under tracker.j's lock; a null result skips the rest.
                val observerWrapper = synchronized(tracker.j) { tracker.j.d(observer) }
                observerWrapper?.let {
                    val invalidationTracker = tracker.i
                    if (invalidationTracker.c(it.b.copyOf())) {
                        val roomDatabase = tracker.a
                        val database = roomDatabase.a
                        // A null database counts as closed, so d is called only when it exists and
                        // is open.
                        if (database?.isOpen == true) {
                            tracker.d(roomDatabase.g().writableDatabase)
                        }
                    }
                }
            }

            1 -> {
                val ad = target as t_2
                t_2.b.d(ad)
            }

            2 -> {
                val presenter = target as com.vungle.ads.internal.presenter.e_2
                com.vungle.ads.internal.presenter.e_2.a(presenter)
            }

            else -> {
                val util = target as com.vungle.ads.internal.util.a_2
                com.vungle.ads.internal.util.a_2.b(util)
            }
        }
    }
}
