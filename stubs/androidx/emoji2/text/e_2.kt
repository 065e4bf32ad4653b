// Stand-in for emoji2's loader callback under its obfuscated name (androidx.emoji2.text.e_2), a library internal that
// the merged app.async2.MultiTaskRunnable's emoji case hands to the metadata loader.
package androidx.emoji2.text

import java.util.concurrent.ThreadPoolExecutor

/** Passes the result on to [callback], then shuts the loading [executor] down. */
class e_2(private val callback: d_2.i_2, private val executor: ThreadPoolExecutor) : d_2.i_2() {
    override fun a(throwable: Throwable) = try {
        callback.a(throwable)
    } finally {
        executor.shutdown()
    }
}
