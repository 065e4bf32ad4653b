package app.blockednumbers

import kotlinx.collections.immutable.ImmutableList
import app.model.SelectableItem

/**
 * Builds the key of a list entry from its index and item.
 */
class IndexedItemLambda(
    items: ImmutableList<SelectableItem>,
    keySelector: BlockedNumberIdSelector
) : (Int) -> Any {
    val key: (Int, SelectableItem) -> Any = keySelector
    val items: List<SelectableItem> = items

    /**
     * An index outside items throws here, before the key selector runs.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
