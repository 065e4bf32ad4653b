// Stand-in for a small array-backed set of AndroidX collection (collection.CompactSet), with the members
// Compose's accessibility code reads: its values array, count, and an iterator over them.
package collection

class CompactSet<E> {
    @JvmField
    var values = arrayOfNulls<Any>(4)
    var count = 0
        private set

    fun add(element: E): Boolean {
        if (indexOf(element) >= 0) return false
        if (count == values.size) values = values.copyOf(count * 2)
        values[count++] = element
        return true
    }

    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        System.arraycopy(values, index + 1, values, index, count - index - 1)
        values[--count] = null
        return true
    }

    private fun indexOf(element: Any?) = (0 until count).firstOrNull { values[it] == element } ?: -1

    inner class ElementIterator : Iterator<Any?> {
        private var index = 0

        override fun hasNext() = index < count

        override fun next() = values[index++]
    }
}
