/*
 * Builds a settings-style lazy screen with five fixed header items, then one row per contributor,
 * then two more items only when showExtras is true. ContributorRow renders each contributor as a
 * full-width ListItem. The helper objects build each contributor's key, content type and row
 * content from the index.
 */
package app.blockednumbers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ContributorItem
import app.settings.SettingsLazyScaffold
import kotlinx.collections.immutable.ImmutableList

/**
 * Start inset of 58 dp, created once as a top-level value rather than on each recomposition.
 */
val contentPadding = Modifier.padding(
    start = 58.dp,
)

@Composable
fun BlockedNumbersScreen(goBack: () -> Unit, showExtras: Boolean, contributors: ImmutableList<ContributorItem>) {
    // The list-building lambda is remembered with contributors and showExtras as keys, so a new
    // lambda is built only when either changes.
    SettingsLazyScaffold(
        title = ScreenTitle,
        onBackPressed = goBack,
        content = remember(contributors, showExtras) {
            {
                item(content = TitleBarWrapper)
                item(content = ScreenTitleWrapper)
                item(content = DetailTitleWrapper)
                item(content = SubtitleWrapper)
                item(content = TitleSetupWrapper)
                // Compose lazy lists need unique keys, so each contributor's concatenated name,
                // handle and role must differ; the content type is null for every row.
                items(
                    count = contributors.size,
                    key = ItemAtIndexMapper(contributors, ContributorLabelExtractor),
                    contentType = ListItemProvider(contributors, NullProvider),
                    itemContent = { ContributorItemsContent(contributors)(this, it) },
                )

                // These two items come after the contributors. Because showExtras is a remember
                // key, toggling it rebuilds the content.
                if (showExtras) {
                    item(content = TitleDetailWrapper)
                    item(content = ConfigurationsWrapper)
                }
            }
        },
    )
}

@Composable
fun ContributorRow(modifier: Modifier = Modifier, contributor: ContributorItem) {
    // The passed modifier goes only to the headline content; the ListItem itself always fills the
    // maximum width.
    ListItem(
        headlineContent = ContributorHeadlineContent(contributor = contributor, itemModifier = modifier),
        modifier = Modifier.fillMaxWidth(),
        supportingContent = ContributorSupportingContent(model = contributor),
        leadingContent = ContributorLeadingContent(model = contributor),
    )
}
