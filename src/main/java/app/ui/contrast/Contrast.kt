package app.ui.contrast

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Whether the phone's high-contrast text is on. */
@Composable
fun isHighContrastEnabled(): Boolean =
    Settings.Secure.getInt(LocalContext.current.contentResolver, "high_text_contrast_enabled", 0) == 1
