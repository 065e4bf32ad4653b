// Stand-in for the premium library's app-start tracker (com.zipoapps.teldeza.d_2): the library can't be had and
// shows no ads or relaunch screens here, so there is no next start to let pass. b_2 writes to support.
package com.zipoapps.teldeza

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object d_2 {
    /** Lets the next return to the app pass without the library's screens. */
    @JvmStatic
    fun a() {}

    object b_2 {
        /** Writes a mail to the configured support address. */
        @JvmStatic
        fun a(context: Context) = b(context, TeldeZa.a().i.i(hi.b_2.p0))

        /** Writes a mail to [address]. */
        @JvmStatic
        fun b(context: Context, address: String) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
