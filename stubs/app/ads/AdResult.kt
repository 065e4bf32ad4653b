// Stand-in for the premium library's ad result (app.ads.AdResult): the ad loaded, or why none was.
package app.ads

class AdResult(val ad: Any?, val error: String?)
