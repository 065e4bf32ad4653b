/*
 * Renders a full-width Material3 ListItem row with an optional drawable in the leading slot,
 * either for caller-supplied headline content or for a plain text label. Each row is clickable
 * only when onClick is non-null. The leading slot picks one of four renderings from two inputs,
 * selected and colors: selected rows draw the drawable as an Image, unselected rows as an Icon,
 * and either is tinted when colors is given. The leading slot's size and padding come from
 * appDimensions().
 */
package app.ui.toggles

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.appDimensions

/**
 * The caller's modifier is applied to the whole row, ahead of the fillMaxWidth and clickable
 * modifiers added here; with onClick null the click handler is disabled rather than removed.
 */
@Composable
fun TextChip(
    modifier: Modifier = Modifier,
    text: @Composable () -> Unit,
    @DrawableRes icon: Int? = null,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    colors: Color?=null
) =
    ListItem(
        headlineContent = { text() },
        modifier = modifier.fillMaxWidth().clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
        leadingContent = {
            val iconModifier = Modifier.size(appDimensions().iconSizes.small).padding(appDimensions().spacing.medium)
            if(icon!=null && selected && colors!=null) {
                // Selected with a color: Image draws the drawable through a tint ColorFilter, so
                // every opaque pixel takes that color.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = iconModifier,
                    colorFilter = ColorFilter.tint(colors)
                )
            } else if(icon!=null && selected && colors==null) {
                // Selected without a color: Image applies no filter, so the drawable keeps its own
                // colors.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = iconModifier
                )
            }else if(icon!=null && !selected && colors==null) {
                // Unselected without a color: Material3 Icon falls back to its default tint from
                // the current content color, so the drawable renders monochrome.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = iconModifier
                )
            }else if(icon!=null && !selected && colors!=null){
                // Unselected with a color: the same Icon rendering, with the given color as the
                // tint.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = colors
                )
            }else{
                // With no icon, an empty Box of the same size still fills the leading slot, so
                // headlines line up with rows that show an icon.
                Box(modifier = iconModifier)
            }
        }
    )

/**
 * Unlike TextChip, the caller's modifier goes to the headline Text after fillMaxWidth, while the
 * row itself always fills the width. The label text doubles as the icon's content description.
 * With the default maxLines of Int.MAX_VALUE the text wraps freely, so overflow only matters when
 * the caller sets a limit.
 */
@Composable
fun IconLabelButton(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    @DrawableRes icon: Int? = null,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    colors: Color?=null
) = ListItem(
    headlineContent = {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().then(modifier),
            fontSize = fontSize,
            overflow = overflow,
            maxLines = maxLines
        )
    },
    modifier = Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() },
    leadingContent = {
        val iconModifier = Modifier.size(appDimensions().iconSizes.small).padding(appDimensions().spacing.medium)
        if(icon!= null && selected && colors!=null) Image(
            painter = painterResource(id = icon),
            contentDescription = text,
            modifier = iconModifier,
            colorFilter = ColorFilter.tint(colors)
        ) else if(icon!=null && selected && colors==null) Image(
            painter = painterResource(id = icon),
            contentDescription = text,
            modifier = iconModifier
        ) else if(icon!=null && !selected && colors==null) Icon(
            painter = painterResource(id = icon),
            contentDescription = text,
            modifier = iconModifier
        ) else if(icon!=null && !selected && colors!=null) Icon(
            painter = painterResource(id = icon),
            contentDescription = text,
            modifier = iconModifier,
            tint = colors
        )else Box(modifier = iconModifier)
    }
)
