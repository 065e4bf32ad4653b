// Stand-in for the premium library's context of a shown ad (support.ShowAdContext): which ad unit is shown.
package support

class ShowAdContext(val adUnitId: String?)
