// Stand-in for Compose's internal map of one modifier local: its key and its current value as state.
package modifier

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.modifier.ModifierLocal

class StateCell(val key: ModifierLocal<*>) {
    val current = mutableStateOf<Any?>(null)
}
