// Stand-in for Firebase Messaging's in-app service connection under its obfuscated name (qb.n0_2), whose bind
// request the merged app.async.RegisterRunnable releases when the service takes too long; Firebase can't be had here.
package qb

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class n0_2 {
    /** A request to handle the intent [a]; [b] completes when it is handled. */
    class a_2(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Void?>)
}
