// Stand-in for the premium library's public form of an ad that failed to show (adshow.AdShowFailure).
package adshow

class AdShowFailure(val details: String?)
