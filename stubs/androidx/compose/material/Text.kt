// Stand-in for Compose Material's Text (the Material 2 library is not served): hands on to Material 3's Text.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * This takes fewer parameters than Material 2's Text.
 */
@Composable
fun Text(text: String, modifier: Modifier = Modifier) = androidx.compose.material3.Text(text, modifier)
