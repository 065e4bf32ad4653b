/*
 * Sets up the process at startup: it may force an English locale, then fills a configuration
 * builder with the main activity class, main SKU, paywall layouts, rate dialog settings, ad unit
 * IDs and legal links, mostly from string resources. Rate dialog settings are gathered in their
 * own builder, checked, then copied into the main builder's string map. The values are validated
 * with require checks, wrapped in a TeldeZaConfiguration and given to a TeldeZa instance created
 * at most once, so every step must run in this order.
 */
package com.simplemobiletools.smsmessenger

import android.app.Application
import android.text.TextUtils
import com.simplemobiletools.smsmessenger.activities.MainActivity
import com.zipoapps.ads.config.AdManagerConfiguration
import com.zipoapps.teldeza.configuration.appconfig.TeldeZaConfiguration
import com.zipoapps.teldeza.performance.StartupPerformanceTracker
import com.zipoapps.teldeza.ui.rate.f_2
import com.zipoapps.teldeza.ui.rate.g_2
import com.zipoapps.teldeza.ui.rate.h_2
import hd.PlatformChecks
import hi.b_2
import java.util.Locale
import settings.PreferencesProvider

/**
 * Application.onCreate runs when the process starts, before any activity is created, so the shared
 * instance is set up before MainActivity opens.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // The English override runs before any getString call below, so those strings resolve
        // under the updated configuration. It is skipped unless the preference is on and
        // PlatformChecks.hasPerAppLanguages() is false.
        if(PreferencesProvider.get(this).sharedPreferences.getBoolean("use_english", false) && !PlatformChecks.hasPerAppLanguages()) {
            val config = resources.configuration
            config.locale = Locale.ENGLISH
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        // Values in builder.b are strings keyed by each key's a field, so enum names, counts and
        // booleans are turned into text with name or toString before being stored.
        val builder = TeldeZaConfiguration.a_2(0)
        builder.i = MainActivity::class.java
        builder.b[b_2.k.a] = getString(R.string.ph_main_sku)
        // Each of these three layout arrays must be non-empty unless builder.l is true, as the
        // validation below checks.
        builder.d = intArrayOf(R.layout.activity_start_like_pro_x_to_close)
        builder.g = intArrayOf(R.layout.activity_relaunch_premium)
        builder.h = intArrayOf(R.layout.activity_relaunch_premium_one_time)

        val rateBuilder = f_2(0)
        rateBuilder.a = b_2.e_2.STARS
        rateBuilder.b = h_2.b_2.VALIDATE_INTENT
        val styleBuilder = g_2.a_2(0)
        styleBuilder.a = R.color.ph_main_color
        rateBuilder.c = styleBuilder.a()
        // The count 3 is later stored under b_2.v.a as the string "3".
        rateBuilder.f = 3
        rateBuilder.d = getString(R.string.ph_support_email)
        rateBuilder.e = getString(R.string.ph_support_email_vip)

        val chosenRateType = rateBuilder.a
        // With no chosen type the dialog falls back to THUMBSUP, and a null mode falls back to
        // VALIDATE_INTENT; STARS is set above, so the type fallback is not taken here.
        val rateType = chosenRateType ?: b_2.e_2.THUMBSUP
        val rateMode = rateBuilder.b ?: h_2.b_2.VALIDATE_INTENT
        val rateStyle = rateBuilder.c ?: throw IllegalStateException("Rate dialog style is mandatory")
        // Support emails are only required when the dialog type is not thumbs up
        val supportEmails = if (chosenRateType != b_2.e_2.THUMBSUP) {
            // Because STARS is chosen, a blank ph_support_email or ph_support_email_vip string
            // makes startup throw.
            if (rateBuilder.d.isNullOrBlank() || rateBuilder.e.isNullOrBlank()) {
                throw IllegalStateException("Support emails are mandatory when rate type is : " + rateType.name)
            }
            si.e_2(rateBuilder.d!!, rateBuilder.e!!)
        } else {
            null
        }
        val rateCount = rateBuilder.f
        builder.b[b_2.o0.a] = rateType.name
        builder.m = rateStyle
        builder.b[b_2.w.a] = rateMode.name
        if (supportEmails != null) {
            builder.a(b_2.p0, supportEmails.a)
            builder.a(b_2.q0, supportEmails.b)
        }
        if (rateCount != null) {
            builder.b[b_2.v.a] = rateCount.toInt().toString()
        }

        // Joining a one-element array yields just that package name with no comma; more names
        // would give a comma-separated list.
        builder.a(b_2.O, TextUtils.join(",", arrayOf("com.simplemobiletools.thankyou")))

        val adsConfiguration = AdManagerConfiguration.Builder()
            .bannerAd(getString(R.string.ph_banner_ad_id))
            .interstitialAd(getString(R.string.ph_interstitial_ad_id))
            .rewardedAd(getString(R.string.ph_rewarded_ad_id))
            .nativeAd(getString(R.string.ph_native_ad_id))
            .exitBannerAd(getString(R.string.ph_exit_banner_ad_id))
            .exitNativeAd(getString(R.string.ph_exit_native_ad_id))
            .build()
        // A missing unit ID is stored as an empty string, which the ads check below counts as not
        // configured; that check fails only when both banner and interstitial are empty.
        builder.b[b_2.n.a] = adsConfiguration.banner ?: ""
        builder.b[b_2.o.a] = adsConfiguration.interstitial
        builder.b[b_2.p.a] = adsConfiguration.native ?: ""
        builder.b[b_2.q.a] = adsConfiguration.rewarded ?: ""
        builder.b[b_2.r.a] = adsConfiguration.exit_banner ?: ""
        builder.b[b_2.s.a] = adsConfiguration.exit_native ?: ""
        val testAdvertisingIds = adsConfiguration.testAdvertisingIds
        if (testAdvertisingIds != null) {
            // Test advertising IDs go into the builder.n bundle rather than the string map.
            builder.n.putStringArray("test_advertising_ids", testAdvertisingIds.toTypedArray())
        }
        builder.b[b_2.C.a] = false.toString()

        val sessionCapping = b_2.b_3.SESSION
        builder.a(b_2.G, 360L)
        builder.a(b_2.J, sessionCapping)
        builder.k = false
        builder.a(b_2.D, 120L)
        builder.a(b_2.E, sessionCapping)
        builder.a(b_2.A, false)
        builder.a(b_2.Q, true)
        builder.a(b_2.P, true)
        builder.a(b_2.J, b_2.b_3.GLOBAL)
        builder.a(b_2.E, b_2.b_3.GLOBAL)
        builder.a(b_2.X, true)
        builder.a(b_2.N, true)
        builder.b[b_2.y.a] = getString(R.string.ph_terms_link)
        builder.b[b_2.z.a] = getString(R.string.ph_privacy_policy_link)

        // Validate the collected parameters before creating the configuration
        require(builder.i != null) { "TeldeZa: Please configure mainActivityClass." }
        // When builder.l is true, every layout check below is skipped; otherwise an empty layout
        // array fails with IllegalArgumentException.
        val skipLayoutChecks = builder.l
        require(skipLayoutChecks || builder.d.isNotEmpty()) { "TeldeZa: Please configure layout for StartLikePro activity." }
        require(skipLayoutChecks || builder.g.isNotEmpty()) { "TeldeZa: Please configure layout for RelaunchPremium activity." }
        require(skipLayoutChecks || builder.h.isNotEmpty()) { "TeldeZa: Please configure layout for RelaunchOneTime activity." }
        val params = builder.b
        require(!params[b_2.k.a].isNullOrEmpty()) { "TeldeZa: Please configure default name for main offer SKU." }
        val oneTimeSku = params[b_2.l.a]
        val strikethroughSku = params[b_2.m.a]
        // A one-time or strikethrough SKU that is absent (null) is allowed, but one present as an
        // empty string is rejected; if the one-time SKU is set, the strikethrough SKU must be set
        // too.
        if ((oneTimeSku != null && oneTimeSku.isEmpty()) || (strikethroughSku != null && strikethroughSku.isEmpty())) {
            throw IllegalArgumentException("TeldeZa: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        if (!params[b_2.l.a].isNullOrEmpty()) {
            require(!params[b_2.m.a].isNullOrEmpty()) { "TeldeZa: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view." }
        }
        require(skipLayoutChecks || params[b_2.l.a] == null || builder.h.isNotEmpty()) { "TeldeZa: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view." }
        require(!(params[b_2.n.a].isNullOrEmpty() && params[b_2.o.a].isNullOrEmpty())) { "Please provide ads configuration." }
        require(!params[b_2.y.a].isNullOrEmpty()) { "TeldeZa: You must configure Terms and Conditions url" }
        require(!params[b_2.z.a].isNullOrEmpty()) { "TeldeZa: You must configure Privacy url" }
        require(!params[b_2.o0.a].isNullOrEmpty()) { "TeldeZa: RateDialog is not configured" }
        // The MREC unit ID is needed only when the b0 parameter is exactly "APPLOVIN"; this method
        // never sets b0.
        if (params[b_2.b0.a] == "APPLOVIN") {
            require(!params[b_2.d0.a].isNullOrEmpty()) { "TeldeZa: AppLovin MREC unit ID is not defined" }
        }

        // builder.i!! relies on the earlier require that rejected a null main activity class.
        val configuration = TeldeZaConfiguration(
            builder.i!!, null, null, builder.c, builder.d, null,
            null, builder.g, builder.h, false, builder.k, builder.l, builder.m, builder.n, builder.b
        )

        // Create the shared instance only once
        if (com.zipoapps.teldeza.TeldeZa.E == null) {
            synchronized(com.zipoapps.teldeza.TeldeZa.C) {
                if (com.zipoapps.teldeza.TeldeZa.E == null) {
                    // The start timestamp is taken before the constructor runs; the ?. call skips
                    // it when the tracker's a field is null.
                    StartupPerformanceTracker.a_2.a().a?.setPhStartTimestamp(System.currentTimeMillis())
                    val instance = com.zipoapps.teldeza.TeldeZa(this, configuration)
                    // The instance is stored in E before TeldeZa.e receives it.
                    com.zipoapps.teldeza.TeldeZa.E = instance
                    com.zipoapps.teldeza.TeldeZa.e(instance)
                }
            }
        }
    }
}
