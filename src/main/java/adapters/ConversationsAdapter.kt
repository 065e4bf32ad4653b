package adapters

import android.app.Activity
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConversationItemBinding
import app.cache.SmsUtils
import com.simplemobiletools.smsmessenger.R
import extensions.openThread
import models.Conversation

/** The rows of a conversation list; a tap opens the thread. The selection is kept as the conversations' hash codes. */
class ConversationsAdapter(val activity: Activity) : ListAdapter<Conversation, ConversationsAdapter.ViewHolder>(DIFF) {
    val selectedKeys = LinkedHashSet<Int>()

    fun updateConversations(newConversations: MutableList<Conversation>, commitCallback: (() -> Unit)?) =
        submitList(newConversations.toList()) { commitCallback?.invoke() }

    fun clearSelection() {
        selectedKeys.clear()
        notifyDataSetChanged()
    }

    fun finishActMode() = clearSelection()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ConversationItemBinding.bind(activity.layoutInflater.inflate(R.layout.item_conversation, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = getItem(position)
        holder.binding.apply {
            val style = if (conversation.read) Typeface.NORMAL else Typeface.BOLD
            address.text = conversation.title
            address.setTypeface(null, style)
            bodyShort.text = conversation.snippet
            bodyShort.setTypeface(null, style)
            date.text = SmsUtils.formatDate(activity, conversation.date, false, false)
            root.isActivated = selectedKeys.contains(conversation.hashCode())
            holder.itemView.setOnClickListener { activity.openThread(conversation) }
        }
    }

    class ViewHolder(val binding: ConversationItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object DIFF : DiffUtil.ItemCallback<Conversation>() {
        override fun areItemsTheSame(old: Conversation, new: Conversation) = old.threadId == new.threadId

        override fun areContentsTheSame(old: Conversation, new: Conversation) = old == new
    }
}
