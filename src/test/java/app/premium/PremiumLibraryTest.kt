/*
 * Drives the premium library's shared instance from JUnit under Robolectric. The tests check its
 * app configuration and the results its billing, ads, analytics and startup frames return, both
 * before and after a purchase is handed to billing. Every test reads the same instance through the
 * premium getter, so the @Before method first resets it to unpaid with no purchases; without that
 * reset, a purchase from one test would change later assertions. Frames get a do-nothing
 * completion and are run by calling invokeSuspend or invoke directly, so their results are checked
 * synchronously; the one frame resumed through resumeWith is the exception. The settings test
 * checks each click by the data of the next activity intent started.
 */
package app.premium

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import app.ads.AdManager
import app.ads.AdResult
import app.ads.AskForConsentContinuation
import app.ads.LoadAppLovinNativeAdContinuation
import app.ads.LoadNativeAdContinuation
import app.cache.getLockedFeatureString
import app.callbacks.DelegatingCallback
import app.callbacks.MultiActionListener
import app.callbacks.SettingsListener
import app.callbacks.ThreadMenuHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.simplemobiletools.smsmessenger.R
import com.zipoapps.teldeza.TeldeZa
import com.zipoapps.teldeza.performance.StartupPerformanceTracker
import com.zipoapps.teldeza.ui.settings.b_2
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import teldeza.billing.continuations.Billing
import teldeza.billing.continuations.HasPurchasedContinuation
import teldeza.billing.continuations.LaunchFlowContinuation
import teldeza.billing.continuations.PurchaseUpdateContinuation
import teldeza.billing.continuations.QueryOfferContinuation

@RunWith(RobolectricTestRunner::class)
class PremiumLibraryTest {
    /**
     * A getter, not a stored value, so each use goes back to the library's accessor instead of
     * holding one instance for the test's whole life.
     */
    private val premium get() = TeldeZa.a()
    /**
     * Completion handed to every frame. It ignores whatever it is resumed with, so tests read
     * results only from the direct calls.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}

    /**
     * Both fields are shared library state. They are cleared before each test so the order in
     * which tests run does not matter.
     */
    @Before
    fun unpaid() {
        premium.purchased = false
        premium.billing.purchases.clear()
    }

    @Test
    fun theGateAnswersUnpaidUntilATestSetsItAndTheLabelShowsTheLock() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertFalse(premium.g())
        // While unpaid, the label for the string resource gets the locked suffix; once purchased
        // is set, the same call returns the plain label.
        assertEquals("Work (Locked)", activity.getLockedFeatureString(R.string.work))
        premium.purchased = true
        assertEquals("Work", activity.getLockedFeatureString(R.string.work))
    }

    @Test
    fun theAppConfiguresTheLibrary() {
        val expected = mapOf(
            "rate_type" to "STARS", "rate_mode" to "VALIDATE_INTENT", "rate_session_count" to "3",
            "support_email" to "support@example.com", "support_vip_email" to "vip-support@example.com",
            "package_list" to "com.simplemobiletools.thankyou", "capping_type_j" to "GLOBAL", "capping_type_e" to "GLOBAL",
            "seconds_g" to "360", "seconds_d" to "120", "interstitial_ad_unit_id" to "interstitial-ad-unit", "flag_c" to "false",
        )
        // Only the listed keys are compared, so extra params the app sets don't fail the test,
        // while a wrong or missing listed value still does.
        assertEquals(expected, premium.configuration.params.filterKeys { it in expected })
        assertTrue(premium.configuration.rateDialogStyle != null)
        // The extras map must not carry test advertising ids.
        assertFalse(premium.configuration.adManagerTestExtras.containsKey("test_advertising_ids"))
    }

    @Test
    fun eachFrameReturnsItsOwnersAnswer() {
        val billing = premium.billing
        // Before any purchase, has-purchased and init-purchases answer false, the offer query
        // gives null, launching a flow reports billing unavailable and the update frame returns
        // Unit.
        assertEquals(false, HasPurchasedContinuation(billing, done).invokeSuspend(Unit))
        assertEquals(false, InitPurchasesContinuation(premium, done).invokeSuspend(Unit))
        assertNull(QueryOfferContinuation(billing, done).invokeSuspend(Unit))
        val flow = LaunchFlowContinuation(billing, done).invokeSuspend(Unit) as BillingResult
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, flow.responseCode)
        assertEquals(Unit, PurchaseUpdateContinuation(billing, done).invokeSuspend(Unit))
        assertFalse(premium.g())

        // Only a purchase that the test hands to billing turns the gate.
        runBlocking { Billing.handlePurchaseUpdate(billing, listOf(Purchase("""{"productId":"premium","purchaseState":0}""", ""))) }
        // After the update hands billing a purchase with an empty signature string, the same two
        // frames answer true and g() turns true.
        assertEquals(true, HasPurchasedContinuation(billing, done).invokeSuspend(Unit))
        assertEquals(true, InitPurchasesContinuation(premium, done).invokeSuspend(Unit))
        assertTrue(premium.g())

        val ads = AdManager()
        // The ad frames finish without a loaded ad: consent returns Unit, and both native ad
        // results hold a null ad.
        assertEquals(Unit, AskForConsentContinuation(ads, done).invokeSuspend(Unit))
        assertNull((LoadNativeAdContinuation(ads, done).invokeSuspend(Unit) as AdResult).ad)
        assertNull((LoadAppLovinNativeAdContinuation(ads, done).invokeSuspend(Unit) as AdResult).ad)
        assertEquals(Unit, InitAnalyticsContinuation(premium, done).invokeSuspend(Unit))

        // The tracker is fetched before the frame runs, so the assertions read the flag and the
        // last step that the frame recorded.
        val tracker = StartupPerformanceTracker.a_2.a()
        // Invoked as a plain function with done, it returns Unit, sets totoConfigCapped and
        // appends a success step.
        assertEquals(Unit, InitTotoConfigCapped(premium, done).invoke(done))
        assertTrue(tracker.a.totoConfigCapped)
        assertEquals("success", tracker.steps.last())
    }

    @Test
    fun theTestyFrameResumesWithTheSignatureCheck() {
        // The result reaches the completion rather than the caller, so it is caught in a future;
        // get waits at most 20 seconds before failing the test with a timeout.
        val answer = CompletableFuture<Any?>()
        InitTestyContinuation(premium, Continuation(EmptyCoroutineContext) { answer.complete(it.getOrThrow()) })
            .resumeWith(Result.success(Unit))
        assertEquals(false, answer.get(20, TimeUnit.SECONDS))
    }

    @Test
    fun theSettingsClicksStartTheirIntents() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val preference = Preference(activity)
        // Reads the data URI of the next intent the activity started. Each call consumes that
        // intent, so every assertion sees only the click just before it.
        fun started() = shadowOf(activity).nextStartedActivity.data.toString()

        ThreadMenuHandler(activity).onPreferenceClick(preference)
        assertEquals("https://example.com/terms", started())
        MultiActionListener(activity, 3).onPreferenceClick(preference)
        assertEquals("https://example.com/privacy", started())

        // Case 5 opens a dialog first. The looper is idled so the dialog shows, its positive
        // button is clicked, and the looper is idled again before the store intent for this
        // package is checked.
        DelegatingCallback(activity, 5).onPreferenceClick(preference)
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("market://details?id=${activity.packageName}", started())

        // The same listeners are built on the settings fragment, which is attached with commitNow
        // so it has its activity when clicked.
        val settings = b_2()
        activity.supportFragmentManager.beginTransaction().add(settings, "settings").commitNow()
        MultiActionListener(settings, 0).onPreferenceClick(preference)
        assertEquals("mailto:support@example.com", started())
        // With no k_3 config set, this click starts nothing; once a config carrying the VIP
        // address is set, the same click sends mail there.
        DelegatingCallback(settings, 0).onPreferenceClick(preference)
        assertNull(shadowOf(activity).nextStartedActivity)
        settings.k_3 = b_2.Config("vip-support@example.com")
        DelegatingCallback(settings, 0).onPreferenceClick(preference)
        assertEquals("mailto:vip-support@example.com", started())

        // This click reports through a toast naming the settings source. The toast is posted to
        // the main looper and read after idling.
        SettingsListener(settings).onPreferenceClick(preference)
        ShadowLooper.idleMainLooper()
        assertEquals("Premium offering: settings", ShadowToast.getTextOfLatestToast())
    }
}
