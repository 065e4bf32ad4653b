// Stand-in for the premium library's main class (an ad, billing and rate-dialog SDK that can't be had).
// It keeps the configuration the app hands it; nothing is ever purchased here, and the premium offering
// is a toast naming where it was asked for.
package com.zipoapps.teldeza

import android.app.Activity
import android.app.Application
import android.widget.Toast
import com.zipoapps.teldeza.configuration.appconfig.TeldeZaConfiguration

class TeldeZa(val application: Application, val configuration: TeldeZaConfiguration) {
    var started = false
        private set

    /** Whether the premium purchase is active: never, unless a test sets it. */
    var purchased = false

    /** The configuration, under the library's own name for it. */
    val i get() = configuration

    /** Whether the user has premium. */
    fun g() = purchased

    /** Offers premium to the user; [source] names the feature that asked. */
    fun showOffering(activity: Activity, source: String) {
        Toast.makeText(activity, "Premium offering: $source", Toast.LENGTH_LONG).show()
    }

    companion object a_2 {
        /** The lock the one instance is created under. */
        @JvmField
        val C: a_2 = this

        /** The one instance, once the app has created it. */
        @JvmField
        @Volatile
        var E: TeldeZa? = null

        /** Starts the library with its instance. */
        @JvmStatic
        fun e(instance: TeldeZa) {
            instance.started = true
        }

        /** The one instance. */
        @JvmStatic
        fun a(): TeldeZa = E!!
    }
}
