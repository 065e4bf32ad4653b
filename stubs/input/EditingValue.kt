// Stand-in for Compose's text-field value with its selection packed as a text range (see text.TextRanges).
package input

import androidx.compose.ui.text.AnnotatedString

class EditingValue(val annotatedString: AnnotatedString, val selection: Long)
