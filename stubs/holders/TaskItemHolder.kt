// Stand-in for one of a list library's item view holders (outside code), made for a parent.
package holders

import android.view.ViewGroup
import binding.BindingContext
import com.applovin.exoplayer2.a.a0_2

class TaskItemHolder(val parent: ViewGroup, val host: a0_2, val binding: BindingContext) : ItemList.Holder()
