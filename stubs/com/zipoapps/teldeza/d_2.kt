// Stand-in for the premium library's app-start tracker (com.zipoapps.teldeza.d_2): the library can't be had and
// shows no ads or relaunch screens here, so there is no next start to let pass.
package com.zipoapps.teldeza

object d_2 {
    /** Lets the next return to the app pass without the library's screens. */
    @JvmStatic
    fun a() {}
}
