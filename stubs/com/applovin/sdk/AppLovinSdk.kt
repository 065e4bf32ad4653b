// Stand-in for the AppLovin SDK (com.applovin.sdk.AppLovinSdk, not served): the listener of its start.
package com.applovin.sdk

class AppLovinSdk {
    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration?)
    }
}
