// Stand-in for an unknown library's host helper (compat.HostCompat) that a case of the merged
// app.async.ActionRunnable2 calls; its call does nothing here.
package compat

import screens.RecyclerHost

object HostCompat {
    @JvmStatic
    fun attach(host: RecyclerHost, owner: RecyclerHost) {}
}
