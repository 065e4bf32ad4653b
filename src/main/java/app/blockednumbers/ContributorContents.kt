package app.blockednumbers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.ContributorItem
import app.ui.theme.appColors
import app.ui.theme.appDimensions
import app.ui.toggles.UpperCaseText
import com.simplemobiletools.smsmessenger.R

/** The contributors' screen title. */
val ScreenTitle: String
    /**
     * A composable getter, since stringResource needs the current composition. It can only be read
     * from composable code.
     */
    @Composable get() = stringResource(R.string.contributors)

/** The items above the contributors: a space, the section's title and what it holds, a space and a line. */
val TitleBarWrapper: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(appDimensions().spacing.extraLarge)) }
/**
 * The title is read through ScreenTitle on each composition, so it follows the current resources.
 */
val ScreenTitleWrapper: @Composable LazyItemScope.() -> Unit = { UpperCaseText(text = ScreenTitle) }
val DetailTitleWrapper: @Composable LazyItemScope.() -> Unit = { SectionText(R.string.contributors_summary) }
val SubtitleWrapper: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(appDimensions().spacing.medium)) }
/**
 * The line that separates the header items from the contributors below.
 */
val TitleSetupWrapper: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }

/** The extra items below the contributors: the thanks. */
val TitleDetailWrapper: @Composable LazyItemScope.() -> Unit = { UpperCaseText(text = stringResource(R.string.thanks)) }
val ConfigurationsWrapper: @Composable LazyItemScope.() -> Unit = { SectionText(R.string.contributors_thanks) }

/**
 * Section texts use the theme's medium spacing on every side.
 */
@Composable
private fun SectionText(id: Int) = Text(stringResource(id), Modifier.padding(appDimensions().spacing.medium))

/** A contributor's name, with the row's modifier. */
fun ContributorHeadlineContent(contributor: ContributorItem, itemModifier: Modifier): @Composable () -> Unit = { Text(contributor.displayName, itemModifier) }

/** A contributor's role and handle. */
fun ContributorSupportingContent(model: ContributorItem): @Composable () -> Unit = { Text("${model.role} · ${model.socialHandle}") }

/** A contributor's initial in a circle of the accent colour. */
fun ContributorLeadingContent(model: ContributorItem): @Composable () -> Unit = {
    Box(Modifier.size(appDimensions().iconSizes.small).background(appColors().primary, CircleShape), Alignment.Center) {
        // take(1) gives the first character, or an empty string for an empty name instead of
        // throwing.
        Text(model.displayName.take(1), color = appColors().onPrimary)
    }
}
