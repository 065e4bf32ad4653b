/*
 * Dispatches on kind to seven actions on a target and one extra argument, casting both to the
 * types their branch expects; kind 0 notifies stored callbacks under a lock, kind 3 hands
 * conversations to the main screen, and the rest pass their pair to helpers. Any kind from 6 up,
 * or below 0, reaches the final branch.
 */
package app.async

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.simplemobiletools.smsmessenger.activities.MainActivity
import com.vungle.ads.t_2
import com.yandex.mobile.ads.impl.b62
import com.yandex.mobile.ads.impl.qf0
import models.Conversation

class NotifyRunnable(val kind: Int, val target: Any, val extra: Any) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val client = target as androidx.room.e_2
                val tables = extra as Array<String>

                // Every callback gets this one copy, not the caller's array.
                val trackerTables = tables.copyOf()
                val tracker = client.b
                // Iteration holds tracker.j's monitor, so other code that locks it can't change
                // the map mid-loop.
                synchronized(tracker.j) {
                    val itr = tracker.j.iterator()
                    while (itr.hasNext()) {
                        val entry = itr.next()
                        val key = entry.key
                        val value = entry.value
                        // Entries keyed by an androidx.room.e_2.a are skipped; every other value
                        // receives the copied tables.
                        if (key !is androidx.room.e_2.a) {
                            value.b(trackerTables)
                        }
                    }
                }
            }

            1 -> {
                val listener = target as com.applovin.exoplayer2.m.n_2.a_2
                com.applovin.exoplayer2.m.n_2.a_2.e(listener, extra as com.applovin.exoplayer2.c.e_2)
            }

            2 -> {
                val eventDispatcher = target as com.monetization.ads.exo.drm.f_2.a_2
                com.monetization.ads.exo.drm.f_2.a_2.b(eventDispatcher, extra as com.monetization.ads.exo.drm.f_2)
            }

            3 -> {
                val mainActivity = target as MainActivity
                // The cast only checks that extra is an ArrayList; the element types aren't
                // verified here.
                val conversations = extra as ArrayList<Conversation>
                mainActivity.setupConversations(conversations, false)
            }

            4 -> {
                val imageView = target as ImageView
                val image = extra as Bitmap
                t_2.c.a(imageView, image)
            }

            5 -> {
                val context = target as Context
                val util = extra as com.vungle.ads.internal.util.a_2
                com.vungle.ads.internal.util.a_2.a(context, util)
            }

            else -> {
                val loader = target as qf0
                val initializationListener = extra as b62
                qf0.b(loader, initializationListener)
            }
        }
    }
}
