// Stand-in for the premium library's requester of several permissions (ei.b_2): c is its activity, e the
// permissions asked for, d whether the rationale was shown; f, g and i hear of the answer.
package ei

import android.app.Activity

class b_2(@JvmField val c: Activity, @JvmField val e: List<String>) {
    @JvmField
    var d = false

    @JvmField
    var f: ((b_2) -> Unit)? = null

    @JvmField
    var g: ((b_2, Map<String, Boolean>) -> Unit)? = null

    @JvmField
    var i: ((b_2, Map<String, Boolean>, Boolean) -> Unit)? = null
}
