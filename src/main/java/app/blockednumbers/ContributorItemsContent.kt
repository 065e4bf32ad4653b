/*
 * Lazy-list item content that looks up the contributor at the given index and renders it with
 * ContributorRow; an index outside items throws.
 */
package app.blockednumbers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.ContributorItem

class ContributorItemsContent(
    private val items: List<ContributorItem>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        ContributorRow(contributor = items[index])
    }
}
