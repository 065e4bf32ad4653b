// Stand-in for the Kotlin standard library's internal set builder, backed by a map that can be made read-only.
package wj

class SetBuilder<E>(@JvmField val backing: Backing<E> = Backing()) {
    class Backing<E> : LinkedHashMap<E, Boolean>() {
        var isReadOnly = false

        fun checkIsMutable() {
            if (isReadOnly) throw UnsupportedOperationException()
        }
    }

    companion object {
        @JvmField
        val EMPTY = SetBuilder<Nothing>().also { it.backing.isReadOnly = true }
    }
}
