// Stand-in for emoji2's background font loader under its obfuscated name (androidx.emoji2.text.EmojiCompatInitializer$c),
// a library internal that the merged app.async2.MultiTaskRunnable's emoji case reads: the context it loads with.
package androidx.emoji2.text;

import android.content.Context;

public class EmojiCompatInitializer$c {
    public final Context a;

    public EmojiCompatInitializer$c(Context context) {
        a = context;
    }
}
