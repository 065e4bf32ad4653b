// Stand-in for datatransport's uploader (l8.l_2; the served library keeps its fields private): i is its store of
// client health metrics, a() resets them.
package l8

class l_2(@JvmField val i: Metrics) {
    interface Metrics {
        fun a()
    }
}
