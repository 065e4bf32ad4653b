// Stand-in for a URL filter type of the ad SDK (web.UrlFilter), outside code that can't be had.
package web

interface UrlFilter
