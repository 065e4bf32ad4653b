// Stand-in for an outside library's holder of a static value (qf.d_2), only read.
package qf

object d_2 {
    @JvmField
    val l: Any? = null
}
