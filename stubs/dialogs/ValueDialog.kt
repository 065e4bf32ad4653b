// Stand-in for an outside library's dialog that shows a picked value (dialogs.ValueDialog).
package dialogs

open class ValueDialog {
    var current = 0
        private set

    fun setValue(value: Int) {
        current = value
    }
}
