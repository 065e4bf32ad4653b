// Stand-in for an image-loading library's helper that writes a byte buffer to a file.
package storage

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

object ByteBufferFiles {
    @JvmStatic
    @Throws(IOException::class)
    fun writeToFile(buffer: ByteBuffer, file: File) {
        buffer.rewind()
        FileOutputStream(file).channel.use { it.write(buffer) }
    }
}
