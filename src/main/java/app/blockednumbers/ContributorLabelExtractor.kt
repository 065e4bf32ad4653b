/*
 * Builds a lazy-list key by concatenating displayName, socialHandle and role.
 */
package app.blockednumbers

import app.model.ContributorItem

object ContributorLabelExtractor : (ContributorItem) -> Any {
    override fun invoke(item: ContributorItem): Any = item.displayName + item.socialHandle + item.role
}
