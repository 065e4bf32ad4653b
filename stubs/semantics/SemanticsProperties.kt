// Stand-in for Compose's semantics property keys (semantics.SemanticsProperties) as the app's copy of Compose's
// accessibility code reads them: Compose's own keys, but for the role and the selection range, whose values
// Compose keeps packed in private fields.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import text.TextRange
import androidx.compose.ui.semantics.SemanticsProperties as ComposeProperties

object SemanticsProperties {
    val HorizontalScrollAxisRange = ComposeProperties.HorizontalScrollAxisRange
    val VerticalScrollAxisRange = ComposeProperties.VerticalScrollAxisRange
    val Text = ComposeProperties.Text
    val PaneTitle = ComposeProperties.PaneTitle
    val StateDescription = ComposeProperties.StateDescription
    val ToggleableState = ComposeProperties.ToggleableState
    val ProgressBarRangeInfo = ComposeProperties.ProgressBarRangeInfo
    val Selected = ComposeProperties.Selected
    val ContentDescription = ComposeProperties.ContentDescription
    val EditableText = ComposeProperties.EditableText
    val Password = ComposeProperties.Password
    val Focused = ComposeProperties.Focused
    val Role = SemanticsPropertyKey<NodeRole>("Role")
    val TextSelectionRange = SemanticsPropertyKey<TextRange>("TextSelectionRange")

    /** A node's role; 4 is a tab. */
    class NodeRole(val value: Int)
}
