package nd

import com.simplemobiletools.smsmessenger.activities.CustomizationActivity

/** The confirmed "apply colours to all apps" of the customization screen. */
class j_2(val activity: CustomizationActivity) : () -> Unit {
    override fun invoke() {
    }
}
