/*
 * Renders the items of one thread, where each item is either a date line or a message.
 * getItemViewType chooses the layout for each item, and onBindViewHolder casts the binding to
 * match. A message takes its side, colours and sender photo from isReceived, and its attachments
 * are drawn as child rows built by attachmentView. The items list is read directly, so the owner
 * must notify after replacing it.
 */
package adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ThreadDateTimeBinding
import app.binding.ThreadMessageBinding
import app.cache.SmsUtils
import app.models.ThreadItem
import com.simplemobiletools.smsmessenger.R
import extensions.beVisibleIf

/** The rows of a thread: its messages, received ones on the left and sent ones on the right, and the dates above them. */
class ItemsAdapter(val activity: Activity) : RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {
    var items: List<ThreadItem> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Anything that is not a DateTime is treated as a message row; the casts in onBindViewHolder
     * depend on this mapping.
     */
    override fun getItemViewType(position: Int) = if (items[position] is ThreadItem.DateTime) DATE else MESSAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        if (viewType == DATE) {
            ThreadDateTimeBinding.bind(activity.layoutInflater.inflate(R.layout.item_thread_date_time, parent, false))
        } else {
            ThreadMessageBinding.bind(activity.layoutInflater.inflate(R.layout.item_message, parent, false))
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A date is divided by 1000 and narrowed to Int before formatting: 1_700_000_000_123
        // becomes 1_700_000_000.
        when (val item = items[position]) {
            is ThreadItem.DateTime -> (holder.binding as ThreadDateTimeBinding).dateTimeView.text =
                SmsUtils.formatDate(activity, (item.date / 1000).toInt(), false, false)
            is ThreadItem.Message -> (holder.binding as ThreadMessageBinding).apply {
                body.text = item.body
                // A message with an empty body, such as one with only attachments, has its text
                // view hidden rather than shown as a blank bubble.
                body.beVisibleIf(item.body.isNotEmpty())
                body.setTextColor(activity.getColor(if (item.isReceived) R.color.received_message_text else R.color.sent_message_text))
                wrapper.setBackgroundResource(if (item.isReceived) R.color.received_message_background else R.color.sent_message_background)
                (wrapper.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = if (item.isReceived) 0f else 1f
                senderPhoto.beVisibleIf(item.isReceived)
                // The outline shows when any attachment's mimetype starts with "video/".
                playOutline.beVisibleIf(item.attachments.any { it.mimetype.startsWith("video/") })
                // Holders are reused, so the previous message's attachment rows are removed before
                // this message's rows are added.
                attachmentsHolder.removeAllViews()
                item.attachments.forEach { attachmentsHolder.addView(attachmentView(activity, attachmentsHolder, it).root) }
            }
        }
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val MESSAGE = 0
        const val DATE = 1
    }
}
