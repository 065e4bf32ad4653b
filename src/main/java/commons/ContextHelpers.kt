/*
 * Shows toasts from any thread by posting them to the main looper when called from elsewhere, and
 * picks the time format from the app's preferences.
 */
package commons

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.applovin.exoplayer2.d.d0_2
import settings.PreferencesProvider

/** Context helpers of the commons library: toasts on the main thread, the date and time formats. */
object ContextHelpers {
    @JvmStatic
    fun showToast(resId: Int, context: Context, length: Int) = showToast(context, length, context.getString(resId))

    @JvmStatic
    fun showToast(context: Context, length: Int, message: String) {
        // A toast is made directly only on the main thread; other threads post d0_2 to a Handler
        // on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, length).show()
        } else {
            Handler(Looper.getMainLooper()).post(d0_2(length, context, message, 1))
        }
    }

    /**
     * Falls back to toString() when the exception has no localized message.
     */
    @JvmStatic
    fun showErrorToast(context: Context, exception: Exception) =
        showToast(context, Toast.LENGTH_LONG, exception.localizedMessage ?: exception.toString())

    /**
     * For example, 13:05 shows as 13:05 in 24-hour form and as 1:05 PM otherwise.
     */
    @JvmStatic
    fun getTimeFormat(context: Context) = if (getBaseConfig(context).use24HourFormat) "HH:mm" else "h:mm a"

    @JvmStatic
    fun getBaseConfig(context: Context) = PreferencesProvider.get(context)
}
