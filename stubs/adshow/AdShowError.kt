// Stand-in for the premium library's error of an ad that failed to show (adshow.AdShowError).
package adshow

class AdShowError(@JvmField val details: String?)
