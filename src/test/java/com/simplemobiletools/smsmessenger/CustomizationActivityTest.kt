/*
 * Checks the customization screen's colour stripe, theme dialog and apply-to-all row, comparing
 * each against the values stored through PreferencesProvider. Each test builds its own
 * CustomizationActivity with setup(). The last test sets a purchased flag that outlives the test
 * object, so it resets the flag in a finally block.
 */
package com.simplemobiletools.smsmessenger

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.views.MyCompatRadioButton
import com.simplemobiletools.smsmessenger.activities.CustomizationActivity
import com.zipoapps.teldeza.TeldeZa
import material.theme.createTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import scheme.MaterialYouScheme
import settings.PreferencesProvider

@RunWith(RobolectricTestRunner::class)
class CustomizationActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up again on every access, so the checks read the provider's current values.
     */
    private val prefs get() = PreferencesProvider.get(app)

    private fun customization() = Robolectric.buildActivity(CustomizationActivity::class.java).setup().get()

    @Test
    fun aColourPickedOnTheLineIsStoredAndMakesTheTheme() {
        val picker = customization().binding.customizationPrimaryColor
        // Only an ACTION_UP is sent; x = stripeWidth * 3 + 1 falls just inside the fourth stripe,
        // so with a width of 40 x is 121, inside 120..159, which selects index 3.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, picker.stripeWidth * 3 + 1f, 10f, 0))
        val picked = CustomizationActivity.PRIMARY_COLORS[3]
        assertEquals(picked, prefs.themeSeedColor())
        // The theme is built from the stored seed, so the picked colour must come back as the
        // dynamic scheme's seed.
        assertEquals(picked, (createTheme(app, MaterialYouScheme.ThemeOption) as MaterialYouScheme.DynamicScheme).seedColor)
    }

    @Test
    fun aThemeChosenInTheDialogIsStoredAndTheAutoOneHidesApplyToAll() {
        val activity = customization()
        // Each pair is a dialog row label and the background colour expected after it is chosen;
        // the auto option comes last so the later checks see its effect.
        for ((name, background) in listOf("Black" to -16777216, "Auto light / dark" to -16777216)) {
            activity.binding.customizationThemeHolder.performClick()
            val rows = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
            // single() fails when the label matches no radio button or more than one.
            rows.filterIsInstance<MyCompatRadioButton>().single().performClick()
            assertEquals(listOf(name, background), listOf(activity.binding.customizationTheme.text, prefs.backgroundColor()))
        }
        // Choosing the auto option leaves is_using_auto_theme set, and the apply-to-all row is
        // hidden afterwards.
        assertEquals(true, prefs.sharedPreferences.getBoolean("is_using_auto_theme", false))
        assertEquals(View.GONE, activity.binding.applyToAllHolder.visibility)
    }

    @Test
    fun applyToAllOffersPremiumUnlessPurchasedThenSharesTheColour() {
        val activity = customization()
        activity.binding.applyToAllHolder.performClick()
        // Without a purchase the row only shows a premium toast and stores no shared theme.
        assertEquals("Premium offering: apply_theme_to_all", ShadowToast.getTextOfLatestToast())
        assertNull(activity.storedSharedTheme)

        // The flag lives beyond this test, so the finally block resets it even when an assertion
        // fails.
        TeldeZa.a_2.a().purchased = true
        try {
            activity.binding.applyToAllHolder.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.share_colors_success), dialog.findViewById<TextView>(R.id.text_view)!!.text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Idles the looper so that work posted by the positive button has run before the
            // stored shared theme is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(prefs.themeSeedColor(), activity.storedSharedTheme)
            assertEquals(View.GONE, activity.binding.applyToAllHolder.visibility)
        } finally {
            TeldeZa.a_2.a().purchased = false
        }
    }
}
