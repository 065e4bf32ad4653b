package scheme

import android.app.WallpaperManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.SchemeContent
import com.google.android.material.color.utilities.SchemeExpressive
import com.google.android.material.color.utilities.SchemeFidelity
import com.google.android.material.color.utilities.SchemeMonochrome
import com.google.android.material.color.utilities.SchemeNeutral
import com.google.android.material.color.utilities.SchemeTonalSpot
import com.google.android.material.color.utilities.SchemeVibrant
import com.google.android.material.color.utilities.Variant

/** The app's Material You colour scheme: the colours its Compose screens are drawn in. */
abstract class MaterialYouScheme {
    /** The Compose colour scheme of this scheme on [context]'s phone. */
    abstract fun colorScheme(context: Context): ColorScheme

    /** The phone's own Material You colours, light or dark as the phone is. */
    object ThemeOption : MaterialYouScheme() {
        override fun colorScheme(context: Context): ColorScheme {
            // Only UI_MODE_NIGHT_YES gives the dark colours; an undefined night mode gives the
            // light ones.
            val dark = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            return if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
    }

    /**
     * The colours made from [seedColor] in [style] at [contrast] (-1 to 1), on the [background]; the dark ones when
     * [variant] is true or the [background] is dark, so that text stays readable on it.
     */
    open class DynamicScheme(
        val style: Variant,
        val seedColor: Int,
        val background: Int,
        val contrast: Double,
        val variant: Boolean,
    ) : MaterialYouScheme() {
        /** The colour the scheme is made from. */
        open fun seed(context: Context) = seedColor

        override fun colorScheme(context: Context): ColorScheme {
            // The seed is asked for each time through seed(context), so subclasses can supply it
            // from elsewhere.
            val hct = Hct.fromInt(seed(context))
            // variant forces dark; otherwise a background with luminance below 0.5 counts as dark.
            // Black (0) gives dark colours, white (1) light ones.
            val dark = variant || Color(background).luminance() < 0.5f
            // TONAL_SPOT and any variant not listed are all made as tonal spot.
            val scheme = when (style) {
                Variant.MONOCHROME -> SchemeMonochrome(hct, dark, contrast)
                Variant.NEUTRAL -> SchemeNeutral(hct, dark, contrast)
                Variant.VIBRANT -> SchemeVibrant(hct, dark, contrast)
                Variant.EXPRESSIVE -> SchemeExpressive(hct, dark, contrast)
                Variant.FIDELITY -> SchemeFidelity(hct, dark, contrast)
                Variant.CONTENT -> SchemeContent(hct, dark, contrast)
                else -> SchemeTonalSpot(hct, dark, contrast)
            }
            // Every role below is read from the same scheme, so the colours match one another.
            // Background and surface take [background] as it stands, which is why darkness is
            // judged from it.
            val color = { dynamicColor: DynamicColor -> Color(dynamicColor.getArgb(scheme)) }
            // Starting from Compose's dark or light defaults keeps the roles not set here, such as
            // the error colours, on the same side as the rest.
            return (if (dark) darkColorScheme() else lightColorScheme()).copy(
                primary = color(MaterialDynamicColors.primary),
                onPrimary = color(MaterialDynamicColors.onPrimary),
                primaryContainer = color(MaterialDynamicColors.primaryContainer),
                onPrimaryContainer = color(MaterialDynamicColors.onPrimaryContainer),
                secondary = color(MaterialDynamicColors.secondary),
                onSecondary = color(MaterialDynamicColors.onSecondary),
                secondaryContainer = color(MaterialDynamicColors.secondaryContainer),
                onSecondaryContainer = color(MaterialDynamicColors.onSecondaryContainer),
                tertiary = color(MaterialDynamicColors.tertiary),
                onTertiary = color(MaterialDynamicColors.onTertiary),
                background = Color(background),
                onBackground = color(MaterialDynamicColors.onBackground),
                surface = Color(background),
                onSurface = color(MaterialDynamicColors.onSurface),
                surfaceVariant = color(MaterialDynamicColors.surfaceVariant),
                onSurfaceVariant = color(MaterialDynamicColors.onSurfaceVariant),
                outline = color(MaterialDynamicColors.outline),
            )
        }
    }

    /** As [DynamicScheme], made from the main colour of the phone's wallpaper, or from [seedColor] without one. */
    class WallpaperScheme(style: Variant, seedColor: Int, background: Int, contrast: Double, variant: Boolean) :
        DynamicScheme(style, seedColor, background, contrast, variant) {
        /**
         * getWallpaperColors can return null, for instance when the wallpaper gives no colours.
         * Then [seedColor] is used. The wallpaper is asked again on each colorScheme call.
         */
        override fun seed(context: Context) =
            WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM)?.primaryColor?.toArgb() ?: seedColor
    }

    /** As [DynamicScheme], made from the palette colour that the seed maps to. */
    class SeedScheme(style: Variant, seedColor: Int, background: Int, contrast: Double, variant: Boolean) :
        DynamicScheme(style, seedColor, background, contrast, variant)

    /**
     * This reads the system's resources, not the app's, so [id] must be a platform colour. An
     * unknown id throws Resources.NotFoundException.
     */
    companion object {
        /** The colour of the system colour resource [id]. */
        fun resolve(id: Int): Int = Resources.getSystem().getColor(id, null)
    }
}
