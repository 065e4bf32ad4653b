/*
 * Builds full-width clickable Compose buttons as a chain, each layer filling in one argument of
 * the next: a string resource id is resolved to text, the text goes into a full-width Text, and
 * that content sits in a Box that takes clicks and the shared padding. Interaction source and
 * indication pass through unchanged to clickable.
 */
package app.ui2

import androidx.annotation.StringRes
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Padding is chained after clickable, so the touch area and indication cover the padded space too;
 * the caller's modifier is applied before fillMaxWidth.
 */
@Composable
fun contentButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    content: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
) = Box(
    modifier = modifier.fillMaxWidth().clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = onClick
    ).then(buttonPadding),
    content = content
)

@Composable
fun textButton(
    modifier: Modifier = Modifier,
    text: String,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    onClick: () -> Unit,
) = contentButton(
    modifier = modifier,
    interactionSource = interactionSource,
    indication = indication,
    content = {
        Text(text = text, modifier = Modifier.fillMaxWidth())
    },
    onClick = onClick
)

/**
 * stringResource resolves the id during composition, so the label follows the current
 * configuration, such as locale.
 */
@Composable
fun resourceButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    @StringRes id: Int,
    onClick: () -> Unit,
) = textButton(
    modifier = modifier,
    text = stringResource(id),
    onClick = onClick,
    interactionSource = interactionSource,
    indication = indication,
)

/**
 * Gives every contentButton 14dp left and right and 16dp above and below.
 */
val buttonPadding = Modifier.padding(horizontal = 14.dp, vertical = 16.dp)
