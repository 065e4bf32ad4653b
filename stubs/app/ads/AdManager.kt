// Stand-in for the premium library's ad manager (app.ads.AdManager): the ad SDKs can't be had, so no ad is
// ever loaded and no consent form is shown; each call answers at once.
package app.ads

import androidx.appcompat.app.AppCompatActivity
import logging.Logger

class AdManager {
    val logger = Logger("AdManager")

    /** Asks for the user's consent to ads where it is needed: there is no form here, so [onDone] runs at once. */
    suspend fun askForConsentIfRequired(activity: AppCompatActivity?, onDone: (() -> Unit)?) {
        onDone?.invoke()
    }

    /** Loads a native ad of [unitId]; no ad SDK answers here. */
    suspend fun loadAndGetNativeAd(unitId: String?, exitAd: Boolean) = AdResult(null, "No ad SDK to load native ad $unitId")

    /** Loads an AppLovin native ad of [unitId]; the AppLovin SDK doesn't answer here. */
    suspend fun loadAndGetAppLovinNativeAd(unitId: String?, exitAd: Boolean) = AdResult(null, "No AppLovin SDK to load native ad $unitId")
}
