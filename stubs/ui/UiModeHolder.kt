// Stand-in for the ad-measurement SDK's UI mode holder (ui.UiModeHolder), outside code that can't be had.
package ui

import android.app.UiModeManager

object UiModeHolder {
    var uiModeManager: UiModeManager? = null
}
