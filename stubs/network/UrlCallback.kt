// Stand-in for a URL callback of the ad SDK (network.UrlCallback), outside code that can't be had.
package network

interface UrlCallback {
    fun onUrl(url: Url)

    fun onUrlList(url: Url, list: List<*>)
}
