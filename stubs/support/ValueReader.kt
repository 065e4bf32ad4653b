// Stand-in for an outside library's value reader (support.ValueReader) that app.callbacks.ThreadMenuHandler
// implements; the library can't be had.
package support

class ValueReader {
    /** Something a value can be read from. */
    interface Source {
        fun readValue(): Int
    }
}
