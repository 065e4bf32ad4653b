// Stand-in for Compose runtime's obfuscated helper class (vk.h0_2) that compiled restart lambdas call: it hands on to
// the runtime's own updateChangedFlags, which Kotlin code outside the runtime can't name.
package vk;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class h0_2 {
    /** The changed flags of a restarted call: "same" bits become "static" where the runtime says so. */
    public static int u(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
