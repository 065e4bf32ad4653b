// Stand-in for the premium library's settings fragment (outside code that can't be had): k_3 is the
// configuration it shows (D, the address support mail goes to), l writes to support.
package com.zipoapps.teldeza.ui.settings

import androidx.fragment.app.Fragment
import com.zipoapps.teldeza.d_2

open class b_2 : Fragment() {
    @JvmField
    var k_3: Config? = null

    @JvmField
    val l = Support(this)

    class Config(@JvmField val D: String?)

    class Support(private val fragment: Fragment) {
        /** Writes a mail to [address]. */
        fun c(address: String) = d_2.b_2.b(fragment.requireContext(), address)
    }
}
