// Stand-in for Compose's internal map of one modifier local: its key and its current value as state.
package modifier

import androidx.compose.runtime.mutableStateOf

class StateCell(val key: LocalKey) {
    val current = mutableStateOf<Any?>(null)
}
