// Stand-in for DivKit's default holder of a view's releasables (holders.DefaultReleasableHolder): it closes them on
// release.
package holders

import java.io.Closeable
import releasables.ReleasableHolder

class DefaultReleasableHolder : ReleasableHolder {
    val releasables = mutableListOf<Closeable>()

    override fun release() {
        releasables.forEach { it.close() }
        releasables.clear()
    }
}
