/*
 * Turns a list index into a key by applying ContributorLabelExtractor to the item at that index.
 */
package app.blockednumbers

import app.model.ContributorItem

class ItemAtIndexMapper(
    private val items: List<ContributorItem>,
    private val mapper: ContributorLabelExtractor,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = mapper(items[index])
}
