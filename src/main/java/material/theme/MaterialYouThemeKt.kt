/*
 * Builds the MaterialYouScheme that drives theming from stored preferences, the current night mode
 * and device capability checks. createTheme reads the seed color, style and contrast settings and
 * works out a background ARGB int. It then returns the first of four cases that applies: the
 * caller's Material You option, a dynamic scheme, a wallpaper scheme, or a seed scheme. Dynamic
 * and wallpaper schemes receive the stored seed color unchanged. The seed scheme first swaps the
 * stored seed for a palette color through an exact-match table.
 */
package material.theme

import android.content.Context
import android.content.res.Configuration
import colors.ColorDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import device.DeviceCapabilities
import scheme.MaterialYouScheme
import settings.PreferencesProvider

/**
 * The materialYouTheme argument is returned as is only when the preferences report Material You in
 * use; in every other case it is ignored and a new scheme is built. The context is needed for the
 * preferences, the resource configuration and each DeviceCapabilities check.
 */
fun createTheme(
    context: Context,
    materialYouTheme: MaterialYouScheme.ThemeOption
): MaterialYouScheme {
    // Every setting below comes from this one preferences object and is read before any branch is
    // chosen, so all the built schemes share the same values.
    val preferences = PreferencesProvider.get(context)
    // Kept as the raw stored Int because the dynamic and wallpaper branches pass it through
    // unchanged, while the seed branch maps it to a palette color first.
    val themeSeedColor = preferences.themeSeedColor()

    // Masking uiMode with UI_MODE_NIGHT_MASK drops the UI type bits so only the night bits are
    // compared. For example, 0x21 (night yes plus type normal) masks to 0x20, which equals
    // UI_MODE_NIGHT_YES, so this is true. Night mode NO or UNDEFINED gives false, which picks the
    // light background below.
    val isSystemInDarkTheme = (context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // The style is passed unchanged to whichever of the three built schemes is returned.
    val themeSeedStyle = preferences.themeSeedStyle()

    // The background is chosen as a Compose Color and then converted with toArgb, because the
    // schemes take an ARGB Int. The first branch of the return returns without it, so only the
    // three built schemes use this value.
    val backgroundColor = (
        when {
            // Either flag makes the background follow the system night mode and ignore the stored
            // backgroundColor. getBoolean defaults to false, so a missing is_using_auto_theme key
            // counts as off and leaves the decision to usesMaterialYouTheme alone.
            preferences.usesMaterialYouTheme() || preferences.sharedPreferences.getBoolean("is_using_auto_theme", false) ->
                when {
                    // Night mode picks the dark palette background; light or undefined night mode
                    // falls to ColorDefaults.lightBackground.
                    isSystemInDarkTheme -> MaterialColors.darkBackground
                    else -> ColorDefaults.lightBackground
                }

            else -> Color(preferences.backgroundColor())
        }
    ).toArgb()

    // Contrast and variant are each computed once and passed unchanged to whichever scheme is
    // built, so the dynamic, wallpaper and seed branches stay consistent for the same settings and
    // device.
    val themeSeedContrast = preferences.themeSeedContrast()
    // The variant depends on the context through DeviceCapabilities. It is fetched even when the
    // Material You branch returns the given theme without using it.
    val schemeVariant = DeviceCapabilities.schemeVariant(context)

    // The first true condition wins, so the order sets priority. The Material You preference beats
    // any device capability. On a device where both useDynamicScheme and useWallpaperScheme are
    // true, the result is a DynamicScheme and the wallpaper branch is never reached.
    return when {
        // The Material You option keeps the given theme
        preferences.usesMaterialYouTheme() -> materialYouTheme

        // The dynamic scheme takes the stored seed color directly, with no palette lookup, along
        // with the shared style, background, contrast and variant.
        DeviceCapabilities.useDynamicScheme(context) -> MaterialYouScheme.DynamicScheme(
            style = themeSeedStyle,
            seedColor = themeSeedColor,
            background = backgroundColor,
            contrast = themeSeedContrast,
            variant = schemeVariant
        )

        // Reached only when the Material You preference is off and the dynamic check is false; it
        // takes the same arguments as the dynamic scheme. When this check is also false, the seed
        // scheme follows. Its table compares the stored Int for exact equality, so a seed that
        // differs from a listed value in any channel falls to the default. Two listed values both
        // map to grey900. The chosen palette Color is converted with toArgb, so the seed scheme
        // receives the palette's ARGB value rather than the stored int.
        DeviceCapabilities.useWallpaperScheme(context) -> MaterialYouScheme.WallpaperScheme(
            style = themeSeedStyle,
            seedColor = themeSeedColor,
            background = backgroundColor,
            contrast = themeSeedContrast,
            variant = schemeVariant
        )

        // Use seed to drive theme
        else -> MaterialYouScheme.SeedScheme(
            style = themeSeedStyle,
            // Seed colors map to their palette color; other seeds fall back to orange 700
            seedColor = (
                when (themeSeedColor) {
                    -16777216 -> MaterialColors.grey900
                    -16757440 -> MaterialColors.teal900
                    -16752540 -> MaterialColors.cyan900
                    -16750244 -> MaterialColors.teal800
                    -16746133 -> MaterialColors.teal700
                    -16743537 -> MaterialColors.cyan800
                    -16742021 -> MaterialColors.teal600
                    -16738680 -> MaterialColors.teal500
                    -16738393 -> MaterialColors.cyan700
                    -16732991 -> MaterialColors.cyan600
                    -16728876 -> MaterialColors.cyan500
                    -16689253 -> MaterialColors.lightBlue900
                    -16615491 -> MaterialColors.lightBlue800
                    -16611119 -> MaterialColors.lightBlue700
                    -16540699 -> MaterialColors.lightBlue600
                    -16537100 -> MaterialColors.lightBlue500
                    -15906911 -> MaterialColors.blue900
                    -15374912 -> MaterialColors.blue800
                    -15108398 -> MaterialColors.blue700
                    -15064194 -> MaterialColors.indigo900
                    -14983648 -> MaterialColors.green900
                    -14776091 -> MaterialColors.blue600
                    -14575885 -> MaterialColors.blue500
                    -14273992 -> MaterialColors.blueGrey900
                    -14244198 -> MaterialColors.teal400
                    -14235942 -> MaterialColors.cyan400
                    -14142061 -> MaterialColors.indigo800
                    -14043396 -> MaterialColors.lightBlue400
                    -13730510 -> MaterialColors.green800
                    -13615201 -> MaterialColors.indigo700
                    -13558894 -> MaterialColors.deepPurple900
                    -13407970 -> MaterialColors.lightGreen900
                    -13154481 -> MaterialColors.blueGrey800
                    -13070788 -> MaterialColors.green700
                    -13022805 -> MaterialColors.indigo600
                    -12703965 -> MaterialColors.brown900
                    -12627531 -> MaterialColors.indigo500
                    -12434878 -> MaterialColors.grey800
                    -12409355 -> MaterialColors.blue400
                    -12345273 -> MaterialColors.green600
                    -12245088 -> MaterialColors.deepPurple800
                    -12232092 -> MaterialColors.blueGrey700
                    -11922292 -> MaterialColors.purple900
                    -11751600 -> MaterialColors.green500
                    -11684180 -> MaterialColors.teal300
                    -11677471 -> MaterialColors.cyan300
                    -11652050 -> MaterialColors.brown800
                    -11549705 -> MaterialColors.lightBlue300
                    -11457112 -> MaterialColors.deepPurple700
                    -11243910 -> MaterialColors.blueGrey600
                    -11171025 -> MaterialColors.lightGreen800
                    -10720320 -> MaterialColors.indigo400
                    -10665929 -> MaterialColors.brown700
                    -10603087 -> MaterialColors.deepPurple600
                    -10453621 -> MaterialColors.blueGrey500
                    -10395295 -> MaterialColors.grey700
                    -10177034 -> MaterialColors.blue300
                    -10044566 -> MaterialColors.green400
                    -10011977 -> MaterialColors.deepPurple500
                    -9920712 -> MaterialColors.lightGreen700
                    -9823334 -> MaterialColors.purple800
                    -9614271 -> MaterialColors.brown600
                    -9079435 -> MaterialColors.grey600
                    -8875876 -> MaterialColors.blueGrey400
                    -8825528 -> MaterialColors.brown500
                    -8812853 -> MaterialColors.indigo300
                    -8708190 -> MaterialColors.purple700
                    -8604862 -> MaterialColors.lightGreen600
                    -8497214 -> MaterialColors.deepPurple400
                    -8336444 -> MaterialColors.teal200
                    -8331542 -> MaterialColors.cyan200
                    -8271996 -> MaterialColors.green300
                    -8268550 -> MaterialColors.lightBlue200
                    -8227049 -> MaterialColors.lime900
                    -7860657 -> MaterialColors.pink900
                    -7617718 -> MaterialColors.lightGreen500
                    -7508381 -> MaterialColors.brown400
                    -7461718 -> MaterialColors.purple600
                    -7297874 -> MaterialColors.blueGrey300
                    -7288071 -> MaterialColors.blue200
                    -6982195 -> MaterialColors.deepPurple300
                    -6543440 -> MaterialColors.purple500
                    -6501275 -> MaterialColors.lightGreen400
                    -6382300 -> MaterialColors.lime800
                    -6381922 -> MaterialColors.grey500
                    -6313766 -> MaterialColors.indigo200
                    -6190977 -> MaterialColors.brown300
                    -5983189 -> MaterialColors.lime700
                    -5908825 -> MaterialColors.green200
                    -5552196 -> MaterialColors.purple400
                    -5434281 -> MaterialColors.pink800
                    -5319295 -> MaterialColors.lightGreen300
                    -5194811 -> MaterialColors.blueGrey200
                    -5054501 -> MaterialColors.teal100
                    -5051406 -> MaterialColors.cyan100
                    -5005861 -> MaterialColors.deepPurple200
                    -4987396 -> MaterialColors.lightBlue100
                    -4776932 -> MaterialColors.red900
                    -4560696 -> MaterialColors.purple300
                    -4464901 -> MaterialColors.blue100
                    -4412764 -> MaterialColors.brown200
                    -4342339 -> MaterialColors.grey400
                    -4246004 -> MaterialColors.deepOrange900
                    -4142541 -> MaterialColors.lime600
                    -4056997 -> MaterialColors.pink700
                    -3814679 -> MaterialColors.indigo100
                    -3808859 -> MaterialColors.lightGreen200
                    -3790808 -> MaterialColors.red800
                    -3610935 -> MaterialColors.green100
                    -3285959 -> MaterialColors.lime500
                    -3238952 -> MaterialColors.purple200
                    -3155748 -> MaterialColors.blueGrey100
                    -3029783 -> MaterialColors.deepPurple100
                    -2937041 -> MaterialColors.red700
                    -2825897 -> MaterialColors.lime400
                    -2634552 -> MaterialColors.brown100
                    -2614432 -> MaterialColors.pink600
                    -2604267 -> MaterialColors.deepOrange800
                    -2300043 -> MaterialColors.lime300
                    -2298424 -> MaterialColors.lightGreen100
                    -2039584 -> MaterialColors.grey300
                    -1982745 -> MaterialColors.purple100
                    -1754827 -> MaterialColors.red600
                    -1739917 -> MaterialColors.red300
                    -1684967 -> MaterialColors.deepOrange700
                    -1683200 -> MaterialColors.orange900
                    -1642852 -> MaterialColors.lime200
                    -1499549 -> MaterialColors.pink500
                    -1294214 -> MaterialColors.pink400
                    -1118482 -> MaterialColors.grey200
                    -1092784 -> MaterialColors.red400
                    -1086464 -> MaterialColors.orange800
                    -1074534 -> MaterialColors.red200
                    -1023342 -> MaterialColors.pink300
                    -985917 -> MaterialColors.lime100
                    -769226 -> MaterialColors.red500
                    -765666 -> MaterialColors.deepOrange600
                    -749647 -> MaterialColors.pink200
                    -689152 -> MaterialColors.orange700
                    -688361 -> MaterialColors.yellow900
                    -476208 -> MaterialColors.pink100
                    -415707 -> MaterialColors.yellow800
                    -291840 -> MaterialColors.orange600
                    -278483 -> MaterialColors.yellow700
                    -141259 -> MaterialColors.yellow600
                    -43230 -> MaterialColors.deepOrange500
                    -37120 -> MaterialColors.amber900
                    -36797 -> MaterialColors.deepOrange400
                    -30107 -> MaterialColors.deepOrange300
                    -28928 -> MaterialColors.amber800
                    -26624 -> MaterialColors.orange500
                    -24576 -> MaterialColors.amber700
                    -22746 -> MaterialColors.orange400
                    -21615 -> MaterialColors.deepOrange200
                    -19712 -> MaterialColors.amber600
                    -18611 -> MaterialColors.orange300
                    -16121 -> MaterialColors.amber500
                    -13784 -> MaterialColors.amber400
                    -13184 -> MaterialColors.orange200
                    -13124 -> MaterialColors.deepOrange100
                    -12846 -> MaterialColors.red100
                    -10929 -> MaterialColors.amber300
                    -8062 -> MaterialColors.amber200
                    -8014 -> MaterialColors.orange100
                    -5317 -> MaterialColors.yellow500
                    -4941 -> MaterialColors.amber100
                    -4520 -> MaterialColors.yellow400
                    -3722 -> MaterialColors.yellow300
                    -2672 -> MaterialColors.yellow200
                    -1596 -> MaterialColors.yellow100
                    -1 -> MaterialColors.grey900
                    else -> MaterialColors.orange700
                }
            ).toArgb(),
            background = backgroundColor,
            contrast = themeSeedContrast,
            variant = schemeVariant
        )
    }
}
