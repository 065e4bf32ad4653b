/*
 * Gives derivedStateOf a no-argument function that turns one resource id into a Color through
 * MaterialYouScheme.resolve.
 */
package app.settings

import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import palette.MaterialYouScheme

/**
 * Resolves [resourceId] to a [Color].
 */
class ResourceColorLambda(
    @JvmField val resourceId: Int,
) : Lambda<Color>(0), Function0<Color> {
    override fun invoke(): Color {
        return Color(MaterialYouScheme.resolve(resourceId))
    }
}
