// Stand-in for emoji2's default config factory under its obfuscated name (androidx.emoji2.text.a_2), a library
// internal that the merged app.async2.MultiTaskRunnable's emoji case calls.
package androidx.emoji2.text

import android.content.Context

object a_2 {
    /** The config of the phone's emoji font provider, null when it has none: the phone here has none. */
    @JvmStatic
    fun a(context: Context): g_2? = null
}
