// Stand-in for EmojiCompat under its obfuscated name (androidx.emoji2.text.d_2), with the metadata loader's callback
// that the merged app.async2.MultiTaskRunnable's emoji case reports a failure to.
package androidx.emoji2.text

class d_2 {
    abstract class i_2 {
        /** The metadata could not be loaded. */
        abstract fun a(throwable: Throwable)
    }
}
