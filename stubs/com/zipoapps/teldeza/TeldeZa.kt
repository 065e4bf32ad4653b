// Stand-in for the premium library's main class (an ad, billing and rate-dialog SDK that can't be had).
// It keeps the configuration the app hands it; nothing is ever purchased here unless a test sets it or hands
// the billing stand-in a purchase, and the premium offering is a toast naming where it was asked for.
package com.zipoapps.teldeza

import android.app.Activity
import android.app.Application
import android.widget.Toast
import app.ads.AdManager
import app.cache.AppUtils
import bj.y_2
import com.zipoapps.teldeza.configuration.appconfig.TeldeZaConfiguration
import com.zipoapps.teldeza.ui.rate.RateDialog
import logging.Logger
import teldeza.billing.continuations.Billing

class TeldeZa(val application: Application, val configuration: TeldeZaConfiguration) {
    var started = false
        private set

    /** Whether the premium purchase is active: never, unless a test sets it or billing reports a purchase. */
    var purchased = false

    /** The configuration, under the library's own name for it. */
    val i get() = configuration

    /** The analytics. */
    @JvmField
    val k = y_2

    /** The rate dialog. */
    @JvmField
    val o = RateDialog

    val adManager = AdManager()

    val billing = Billing()

    private val logger = Logger("TeldeZa")

    /** Whether Testy's test mode is on, once initTesty has checked it. */
    private var testy: Boolean? = null

    /** Whether the user has premium. */
    fun g() = purchased

    /** The library's log. */
    fun f() = logger

    /** Offers premium to the user; [source] names the feature that asked. */
    fun showOffering(activity: Activity, source: String) {
        Toast.makeText(activity, "Premium offering: $source", Toast.LENGTH_LONG).show()
    }

    /** Starts the analytics: the analytics service can't be had, so there is nothing to start. */
    suspend fun initAnalytics() {}

    /** Takes the purchase state from billing. */
    suspend fun initPurchases(): Boolean {
        purchased = Billing.hasPurchased(billing, null, null)
        return purchased
    }

    /** Whether the Testy app turns the test mode on: checked once, by its signature and its test mode. */
    suspend fun initTesty(): Boolean {
        testy?.let { return it }
        val enabled = AppUtils.INSTANCE.isSignatureValid(application)
        testy = enabled
        return enabled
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

        @JvmStatic
        suspend fun a(teldeZa: TeldeZa) = teldeZa.initAnalytics()

        @JvmStatic
        suspend fun b(teldeZa: TeldeZa) = teldeZa.initPurchases()

        @JvmStatic
        suspend fun c(teldeZa: TeldeZa) = teldeZa.initTesty()
    }
}
