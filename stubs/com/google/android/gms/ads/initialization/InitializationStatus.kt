// Stand-in for Google Mobile Ads' start status (not served): the status of each ad adapter by its name.
package com.google.android.gms.ads.initialization

interface InitializationStatus {
    fun getAdapterStatusMap(): Map<String, Any?>
}
