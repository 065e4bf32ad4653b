// Stand-in for the ad SDK's download request (com.vungle.ads.internal.downloader.d_2), outside code that
// can't be had.
package com.vungle.ads.internal.downloader

class d_2
