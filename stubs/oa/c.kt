// Stand-in for the crash reporter's deferred native component (oa.c, Firebase Crashlytics): b holds the component
// once it is there.
package oa

import java.util.concurrent.atomic.AtomicReference

class c {
    @JvmField
    val b = AtomicReference<a_2?>()
}
