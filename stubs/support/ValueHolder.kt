// Stand-in for an outside library's value holder (support.ValueHolder) that app.callbacks.ThreadMenuHandler
// reads; the library can't be had.
package support

open class ValueHolder(val value: Int) {
    companion object {
        @JvmStatic
        fun valueOf(holder: ValueHolder) = holder.value
    }
}
