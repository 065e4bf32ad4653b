/*
 * Gives a content type for each index by passing that index's item to NullProvider, so every
 * result is null.
 */
package app.blockednumbers

import app.model.ContributorItem

class ListItemProvider(
    private val items: List<ContributorItem>,
    private val itemContent: NullProvider,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = itemContent(items[index])
}
