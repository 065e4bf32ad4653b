/*
 * Dispatches on kind to five actions that use a target and two extras, casting each to its
 * branch's type; kinds 1 and up forward the casts to one helper or callback, and any kind from 4
 * up or below 0 uses the final branch.
 */
package app.async

import android.graphics.RectF
import android.widget.ImageView
import com.vungle.ads.internal.load.f_2
import com.yandex.mobile.ads.impl.sp1

class QueryRunnable(
    val kind: Int,
    val target: Any,
    val extra: Any,
    val extra2: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val query = extra as c5.e_2
                query.a()
                // The interceptor callback is never set on this path.
                throw NullPointerException()
            }

            1 -> {
                val dispatcher = target as com.applovin.exoplayer2.d.g_2.a_2
                val session = extra as com.applovin.exoplayer2.d.g_2
                // extra2 must be an Exception here; a plain Throwable fails the cast, unlike
                // branches 2 and 4.
                val exception = extra2 as Exception
                com.applovin.exoplayer2.d.g_2.a_2.a(dispatcher, session, exception)
            }

            2 -> {
                val loader = target as f_2
                val throwable = extra as Throwable
                val format = extra2 as fe.j_2
                f_2.a.b(loader, throwable, format)
            }

            3 -> {
                val layout = target as sp1
                val template = extra as RectF
                val imageView = extra2 as ImageView
                sp1.b(layout, template, imageView)
            }

            else -> {
                val call = target as pm.h_2.a_2.a
                val callback = extra as pm.d_2
                val throwable = extra2 as Throwable
                // The callback gets the call's this$0 reference, not the call itself.
                callback.b(call.`this$0`, throwable)
            }
        }
    }
}
