// Stand-in for emoji2's font-request config under its obfuscated name (androidx.emoji2.text.g_2), a library internal
// that the merged app.async2.MultiTaskRunnable's emoji case reaches through its metadata loader [a].
package androidx.emoji2.text

import java.util.concurrent.Executor

class g_2(@JvmField val a: b_2) {
    /** Loads the emoji font's metadata on [f], the executor that [d] guards. */
    class b_2 {
        @JvmField
        val d = Any()

        @JvmField
        var f: Executor? = null

        /** No emoji font is downloaded here, so [callback] hears that the load failed. */
        fun a(callback: d_2.i_2) = callback.a(IllegalStateException("No emoji font is available"))
    }
}
