/*
 * Maps a list position and item to the item's id, ignoring the index.
 */
package app.blockednumbers

import app.model.SelectableItem

object BlockedNumberIdSelector : (Int, SelectableItem) -> Long {
    override fun invoke(index: Int, blockedNumber: SelectableItem): Long = blockedNumber.id
}
