/*
 * Checks that y_2 built over an EditText shows the soft keyboard through b() and hides it through
 * e(). It reads keyboard state from Robolectric's shadow of InputMethodManager.
 */
package text.input

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class InputMethodTest {
    @Test
    fun showsAndHidesTheKeyboardThroughThePlatform() {
        // The field gets focus and the window gets focus, so a focused view of a focused window is
        // present when the keyboard is asked for.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val field = EditText(controller.get())
        controller.get().setContentView(field)
        field.requestFocus()
        controller.windowFocusChanged(true)
        val imm = shadowOf(controller.get().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // Robolectric models the keyboard through InputMethodManager, which Android 10 shows it with.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        // The level is 29 only while y_2 is constructed, and finally restores 35 even if the
        // constructor throws. b() is then called at level 35, so the test expects the instance to
        // keep what it chose at construction.
        val onAndroid10 = try { y_2(field) } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
        onAndroid10.b()
        // Idling runs any request posted to the main looper before visibility is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(imm.isSoftInputVisible)
        // A fresh instance built at level 35 is expected to hide the keyboard that the first one
        // showed.
        y_2(field).e()
        assertFalse(imm.isSoftInputVisible)
    }
}
