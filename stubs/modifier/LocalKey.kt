// Stand-in name for Compose's modifier-local key, which is public as ModifierLocal.
package modifier

import androidx.compose.ui.modifier.ModifierLocal

typealias LocalKey = ModifierLocal<*>
