// Stand-in for Compose UI's obfuscated layout helper (v1.y_2): a modifier's materializer, handed on to the library's
// modifierMaterializerOf (published for inlined Layout code only, so named from Java); it takes the node's
// SkippableUpdater.
package v1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class y_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<Object, Composer, Integer, Unit> a(Modifier modifier) {
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }
}
