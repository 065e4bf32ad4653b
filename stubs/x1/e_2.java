// Stand-in for Compose UI's obfuscated layout node interface (x1.e_2) and its companion a_2: the node constructor and
// setters that inlined layouts use, handed on to ComposeUiNode's (published for inlined code only, so named from Java,
// and typed here without the node type that Kotlin code outside Compose can't name).
package x1;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface e_2 {
    final class a_2 {
        public static final Function0<Object> b_5 = (Function0) ComposeUiNode.Companion.getConstructor();
        public static final Function2<Object, MeasurePolicy, Unit> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<Object, CompositionLocalMap, Unit> e_4 = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2<Object, Integer, Unit> g = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
