package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.async.RegisterRunnable
import app.databinding.RadioButtonBinding
import com.google.android.material.appbar.MaterialToolbar
import androidx.compose.ui.graphics.toArgb
import com.simplemobiletools.commons.views.LineColorPicker
import com.simplemobiletools.smsmessenger.R
import material.theme.MaterialColors
import settings.PreferencesProvider
import settings.PreferencesProvider.Companion.BACKGROUND_COLOR
import settings.PreferencesProvider.Companion.IS_USING_AUTO_THEME
import settings.PreferencesProvider.Companion.IS_USING_SYSTEM_THEME
import settings.PreferencesProvider.Companion.SHARED_THEME_COLOR
import settings.PreferencesProvider.Companion.THEME_SEED_COLOR
import ui.listeners.ClickActionListener

/** The views of the customization screen. */
class CustomizationBinding(activity: Activity) {
    val toolbar: MaterialToolbar = activity.findViewById(R.id.toolbar)
    val customizationThemeHolder: View = activity.findViewById(R.id.customization_theme_holder)
    val customizationTheme: TextView = activity.findViewById(R.id.customization_theme)
    val customizationPrimaryColor: LineColorPicker = activity.findViewById(R.id.customization_primary_color)
    val applyToAllHolder: View = activity.findViewById(R.id.apply_to_all_holder)
}

/**
 * The colour and theme customization screen: the theme (its background, or following the phone's night mode or its
 * Material You colours), the primary colour the app's colours are made from, and applying the colours to all apps.
 * Each choice is stored at once.
 */
class CustomizationActivity : BaseActivity() {
    lateinit var binding: CustomizationBinding
    /**
     * Looked up again on every use, not cached.
     */
    private val prefs get() = PreferencesProvider.get(this)

    /** The themes to choose from: their ids and names. */
    private val themes = LinkedHashMap<Int, Int>()
    var selectedThemeId = THEME_LIGHT
    val autoThemeId = THEME_AUTO
    val systemThemeId = THEME_SYSTEM

    /** The app that would take the colours to the maker's other apps; it is not part of this build. */
    val isThankYouInstalled = false

    /** The primary colour applied to all apps, once it is. */
    val storedSharedTheme: Int?
        get() = prefs.sharedPreferences.run { if (contains(SHARED_THEME_COLOR)) getInt(SHARED_THEME_COLOR, 0) else null }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customization)
        binding = CustomizationBinding(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.customizationThemeHolder.setOnClickListener { showThemePicker() }
        binding.applyToAllHolder.setOnClickListener(ClickActionListener(this, 1))
        binding.customizationPrimaryColor.apply {
            // A stored seed colour that isn't one of the choices selects the first one, red.
            updateColors(PRIMARY_COLORS, PRIMARY_COLORS.indexOf(prefs.themeSeedColor()).coerceAtLeast(0))
            // Each pick is stored at once; apply() writes asynchronously.
            listener = LineColorPicker.ColorListener { _, color -> prefs.sharedPreferences.edit().putInt(THEME_SEED_COLOR, color).apply() }
        }
        runOnUiThread(RegisterRunnable(this, 4))
    }

    /** Lists the themes and shows the stored one. */
    fun setupThemes() {
        // Cleared first, so repeated calls keep no stale entries. The insertion order is the order
        // the dialog shows.
        themes.clear()
        themes[THEME_LIGHT] = R.string.light_theme
        themes[THEME_DARK] = R.string.dark_theme
        themes[THEME_BLACK] = R.string.black_theme
        themes[THEME_AUTO] = R.string.auto_light_dark_theme
        // Material You colours need Android 12 (S), so older phones get no system theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) themes[THEME_SYSTEM] = R.string.system_default
        // Material You is checked before auto, and auto before the stored background. A background
        // matching no theme falls back to light.
        selectedThemeId = when {
            prefs.usesMaterialYouTheme() -> THEME_SYSTEM
            prefs.sharedPreferences.getBoolean(IS_USING_AUTO_THEME, false) -> THEME_AUTO
            else -> THEME_BACKGROUNDS.entries.firstOrNull { it.value == prefs.backgroundColor() }?.key ?: THEME_LIGHT
        }
        // Below S, a stored system theme isn't listed, so the light theme's name is shown.
        binding.customizationTheme.setText(themes[selectedThemeId] ?: R.string.light_theme)
    }

    private fun showThemePicker() {
        val group = RadioGroup(this)
        val dialog = AlertDialog.Builder(this).setTitle(R.string.theme).setView(group).create()
        themes.forEach { (id, name) ->
            group.addView(RadioButtonBinding.inflate(layoutInflater).radioButton.apply {
                setText(name)
                isChecked = id == selectedThemeId
                setOnClickListener {
                    // The dialog is dismissed before the choice is stored.
                    dialog.dismiss()
                    saveTheme(id)
                }
            })
        }
        dialog.show()
    }

    private fun saveTheme(id: Int) {
        // Both flags are rewritten on every choice, so each pick clears the other modes. Only
        // light, dark and black store a background; auto and system keep the last one stored.
        prefs.sharedPreferences.edit()
            .putBoolean(IS_USING_AUTO_THEME, id == THEME_AUTO)
            .putBoolean(IS_USING_SYSTEM_THEME, id == THEME_SYSTEM)
            .apply { THEME_BACKGROUNDS[id]?.let { putInt(BACKGROUND_COLOR, it) } }
            .apply()
        // Run again after storing, as in onCreate.
        runOnUiThread(RegisterRunnable(this, 4))
    }

    companion object {
        const val THEME_LIGHT = 0
        const val THEME_DARK = 1
        const val THEME_BLACK = 2
        const val THEME_AUTO = 3
        const val THEME_SYSTEM = 4

        /** The backgrounds of the themes that set one. */
        val THEME_BACKGROUNDS = mapOf(THEME_LIGHT to Color.WHITE, THEME_DARK to MaterialColors.darkBackground.toArgb(), THEME_BLACK to Color.BLACK)

        /** The primary colours to pick from: the 500 shades of the Material palette. */
        val PRIMARY_COLORS = with(MaterialColors) {
            // The list's order is the order of the stripes, and index 0 is the fallback pick.
            listOf(
                red500, pink500, purple500, deepPurple500, indigo500, blue500, lightBlue500, cyan500, teal500, green500,
                lightGreen500, lime500, yellow500, amber500, orange500, deepOrange500, brown500, grey500, blueGrey500,
            ).map { it.toArgb() }
        }
    }
}
