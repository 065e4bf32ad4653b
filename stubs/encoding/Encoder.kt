// Stand-in for an image-loading library's encoder interface: writes data of type T to a file.
package encoding

import java.io.File

interface Encoder<T> {
    fun encode(data: T, file: File, options: EncodeOptions): Boolean
}
