// Stand-in for Material 3's obfuscated ListItem (p0.e1_2.a), called in compiled form: it hands on to ListItem.
package p0

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object e1_2 {
    /** A list item with its slots ([headline] and the others, composable lambdas or null) in [composer]'s composition. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        headline: Any, modifier: Modifier?, overline: Any?, supporting: Any?, leading: Any?, trailing: Any?,
        colors: ListItemColors?, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, default: Int,
    ) {
        // Ignores changed and default; compiled Compose reads default's bits to choose parameter
        // defaults.
        val item: @Composable () -> Unit = {
            ListItem(
                headline as @Composable () -> Unit, modifier ?: Modifier, overline as (@Composable () -> Unit)?,
                supporting as (@Composable () -> Unit)?, leading as (@Composable () -> Unit)?, trailing as (@Composable () -> Unit)?,
                colors ?: ListItemDefaults.colors(), tonalElevation.dp, shadowElevation.dp,
            )
        }
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
