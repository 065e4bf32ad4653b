// Stand-in for a list library's view-holder factory (outside code): makes the holder of an item in a parent.
package holders

import android.view.ViewGroup
import binding.BindingContext
import com.applovin.exoplayer2.a.a0_2

interface HolderFactory {
    fun createViewHolder(parent: ViewGroup, host: a0_2, binding: BindingContext): ItemList.Holder
}
