/*
 * Wraps a list-producing save function so that every non-null item must pass canBeSaved. An empty
 * list saves as null.
 */
package app.compose.util

import androidx.compose.runtime.saveable.SaverScope
import java.util.ArrayList

class ValidatedListSaver(
    val original: SaverScope.(Any?) -> List<Any?>,
) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? {
        val list = with(scope) { original(value) }
        for (index in list.indices) {
            val item = list[index]
            require(item == null || scope.canBeSaved(item)) { "item can't be saved" }
        }
        // A non-empty result is copied into a new ArrayList.
        return if (list.isEmpty()) null else ArrayList(list)
    }
}
