// Stand-in for the crash reporter's binary-image record (Firebase Crashlytics, outside code): a loaded library's
// name, size, uuid and base address. build() needs the name.
package report

class BinaryImage(val name: String, val size: Long, val uuid: String?, val baseAddress: Long) {
    class Builder {
        var name: String? = null
        var size = 0L
        var uuid: String? = null
        var baseAddress = 0L

        /**
         * Size and baseAddress default to 0 here. The library's builder also throws when either of
         * them was never set.
         */
        fun build() = BinaryImage(name ?: throw IllegalStateException("Missing required properties: name"), size, uuid, baseAddress)
    }
}
