// Stand-in for the premium library's billing (teldeza.billing.continuations.Billing): Google Play's billing service
// can't be reached here, so it knows only the purchases handed to it, and nothing is bought unless a test hands one in.
package teldeza.billing.continuations

import android.app.Activity
import app.premium.Premium
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class Billing {
    /** The purchases the store has reported. */
    val purchases = mutableListOf<Purchase>()

    companion object {
        /** Whether [purchases] (the reported ones when null) hold a bought [sku] (any when null). */
        @JvmStatic
        suspend fun hasPurchased(billing: Billing, sku: String?, purchases: List<Purchase>?) =
            (purchases ?: billing.purchases).any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && (sku == null || sku in it.products)
            }

        /** The offer of [sku]; the store's details of it can't be had. */
        @JvmStatic
        suspend fun queryOffer(billing: Billing, sku: String?) = sku?.let { Premium.Offer(it) }

        /** Starts the store's purchase of [offer]: the store can't be reached, so billing is unavailable. */
        @JvmStatic
        suspend fun launchRealBillingFlowFlow(billing: Billing, activity: Activity?, offer: Premium.Offer?): BillingResult =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build()

        /** Takes the purchases of a store update in. */
        @JvmStatic
        suspend fun handlePurchaseUpdate(billing: Billing, update: Any?) {
            (update as? Iterable<*>)?.filterIsInstanceTo(billing.purchases)
        }
    }
}
