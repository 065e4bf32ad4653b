// Stand-in for the premium library's listener of a shown ad (adshow.ShowAdListener): the ad SDKs can't be had.
package adshow

import support.ShowAdContext

abstract class ShowAdListener(val rewarded: Boolean, val context: ShowAdContext, val requestTime: Long) {
    abstract fun onAdClicked()

    abstract fun onAdDismissed()

    abstract fun onAdFailedToShow(error: AdShowError)

    abstract fun onAdImpression()

    abstract fun onAdShown()
}
