/*
 * Lists the blocked keywords. Each row's overflow icon opens a popup menu whose item passes the
 * row's keyword to the click callback and then asks the listener to refresh. The adapter never
 * changes its own list, so any removal has to come through the callback and the refresh.
 */
package listadapters

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.binding.ManageBlockedKeywordBinding
import callbacks.KeywordClickCallback
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.smsmessenger.R

/**
 * The blocked keywords' rows: each keyword with its menu, whose Delete hands the keyword to [itemClick] and then has
 * [listener] show the keywords again.
 */
class BlockedKeywordsAdapter(
    private val activity: Activity,
    private val keywords: ArrayList<String>,
    private val listener: Listener,
    recyclerView: MyRecyclerView,
    private val itemClick: KeywordClickCallback,
) : RecyclerView.Adapter<BlockedKeywordsAdapter.ViewHolder>() {
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface Listener {
        fun refreshItems()
    }

    class ViewHolder(val binding: ManageBlockedKeywordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = keywords.size

    /**
     * The view is not attached to the parent, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ManageBlockedKeywordBinding.bind(activity.layoutInflater.inflate(R.layout.item_manage_blocked_keyword, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The keyword is captured when the row is bound, so the menu acts on the keyword that was
        // shown.
        val keyword = keywords[position]
        holder.binding.title.text = keyword
        holder.binding.overflowMenuIcon.setOnClickListener {
            PopupMenu(activity, holder.binding.overflowMenuAnchor).apply {
                inflate(R.menu.menu_blocked_keyword)
                // Every menu item runs the same action, and returning true marks the click as
                // handled.
                setOnMenuItemClickListener {
                    itemClick(keyword)
                    // The refresh comes after the callback, so the listener sees the list after
                    // the callback's change.
                    listener.refreshItems()
                    true
                }
                show()
            }
        }
    }
}
