// Stand-in for the ad SDK's downloader (com.vungle.ads.internal.downloader.a_2) and its listener type a_3.
// The ad SDK can't be had and is not rebuilt.
package com.vungle.ads.internal.downloader

class a_2 {
    interface a_3
}
