// Stand-in for the premium library's main class (an ad, billing and rate-dialog SDK that can't be had).
// It keeps the configuration the app hands it; nothing is ever purchased here.
package com.zipoapps.teldeza

import android.app.Application
import com.zipoapps.teldeza.configuration.appconfig.TeldeZaConfiguration

class TeldeZa(val application: Application, val configuration: TeldeZaConfiguration) {
    var started = false
        private set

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
    }
}
