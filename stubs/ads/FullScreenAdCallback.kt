// Stand-in for the premium library's full-screen ad callback (ads.FullScreenAdCallback): each event of a shown
// ad; the failure's details go to onAdFailedToShow(failure), which by default reports it as onAdFailedToShow().
package ads

import adshow.AdShowFailure

abstract class FullScreenAdCallback {
    open fun onAdClicked() {}

    open fun onAdDismissed() {}

    open fun onAdFailedToShow() {}

    open fun onAdFailedToShow(failure: AdShowFailure) = onAdFailedToShow()

    open fun onAdShown() {}
}
