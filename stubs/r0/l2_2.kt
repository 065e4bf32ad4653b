// Stand-in for Compose runtime's obfuscated SkippableUpdater (r0.l2_2): the updater of the node being composed, that
// a modifier's materializer (v1.y_2) takes.
package r0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

fun l2_2(composer: Composer): Any = SkippableUpdater<Any>(composer)
