// Stand-in for the AppLovin SDK's configuration (com.applovin.sdk.AppLovinSdkConfiguration), named only as a type.
package com.applovin.sdk

class AppLovinSdkConfiguration
