package ui.listeners

import android.app.DatePickerDialog
import android.view.KeyEvent
import android.view.View

import com.simplemobiletools.commons.views.PinTab
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.CustomizationActivity
import com.simplemobiletools.smsmessenger.activities.SettingsActivity

import dialogs.ConfirmationDialog
import extensions.hideKeyboard
import premium.showPremiumOffering

/**
 * kind decides both the action and the class viewFace is cast to. A mismatched pair throws
 * ClassCastException.
 */
class ClickActionListener(val viewFace: KeyEvent.Callback, val kind: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when (kind)
        {
            0 ->
            {
                val viewEdit = (viewFace as PinTab)
                // Enters the digit "1" on the PinTab.
                viewEdit.enterDigit("1")
            }
            1 ->
            {
                val activEdit = (viewFace as CustomizationActivity)
                // A dialog is shown only when g() is true. Otherwise the premium offering is shown with
                // "apply_theme_to_all".
                if (com.zipoapps.teldeza.TeldeZa.a_2.a().g())
                {
                    ConfirmationDialog(
                        activEdit, message = "",
                        messageId = R.string.share_colors_success, positiveActionResId = R.string.ok,
                        callback = nd.ApplyToAllCallback(activEdit)
                    )
                } else
                {
                    com.zipoapps.teldeza.TeldeZa.a_2.a()
                    activEdit.showPremiumOffering("apply_theme_to_all")
                }
            }
            2 ->
            {
                val activitySettings = (viewFace as SettingsActivity)
                // hideKeyboard runs before onBackPressed, while the activity is still active.
                activitySettings.hideKeyboard()
                activitySettings.onBackPressed()
            }
            else ->
            {
                // Any kind other than 0, 1 or 2 is treated as a DatePickerDialog.
                val datePicker = (viewFace as DatePickerDialog)
                datePicker.dismiss()
            }
        }
    }
}
