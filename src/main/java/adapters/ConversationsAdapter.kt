/*
 * Lists conversations through a diffing ListAdapter and carries a multi-selection that drives a
 * contextual action mode. Taps and long presses call toggleSelection, which edits selectedKeys,
 * starts or ends the action mode and rebinds every row. The action items read the selected rows
 * back from currentList, change the system's threads on a background thread, and hand the reduced
 * list to a runnable on the UI thread. Finishing the action mode, whether by the user or through
 * clearSelection, empties the selection in onDestroyActionMode.
 */
package adapters

import android.app.Activity
import android.content.ContentUris
import android.graphics.Typeface
import android.provider.Telephony.Threads
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.async.ConversationRunnable
import app.async.DispatchRunnable
import app.binding.ConversationItemBinding
import app.cache.SmsUtils
import app.dialog.RenameConversationDialog
import com.applovin.exoplayer2.d.c0_2
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.MainActivity
import dialogs.ConfirmationDialog
import extensions.openThread
import helpers.MessagesHelper
import helpers.ensureBackgroundThread
import models.Conversation

/**
 * The rows of a conversation list; a tap opens the thread. A long press selects rows, kept as the conversations' hash
 * codes, and starts the action mode that deletes, archives or renames them.
 */
class ConversationsAdapter(val activity: Activity) : ListAdapter<Conversation, ConversationsAdapter.ViewHolder>(DIFF) {
    /**
     * Holds Conversation.hashCode values, not positions, so a key follows content rather than a
     * row index; selected() matches the keys against currentList.
     */
    val selectedKeys = LinkedHashSet<Int>()
    private var actMode: ActionMode? = null

    /**
     * A fresh copy is submitted because the list differ skips a list instance it already holds;
     * commitCallback runs once the diff has been applied.
     */
    fun updateConversations(newConversations: MutableList<Conversation>, commitCallback: (() -> Unit)?) =
        submitList(newConversations.toList()) { commitCallback?.invoke() }

    fun clearSelection() {
        selectedKeys.clear()
        // Finishing the mode calls onDestroyActionMode, which also sets actMode back to null.
        actMode?.finish()
        notifyDataSetChanged()
    }

    fun finishActMode() = clearSelection()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ConversationItemBinding.bind(activity.layoutInflater.inflate(R.layout.item_conversation, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = getItem(position)
        holder.binding.apply {
            // Unread conversations get bold title and snippet, read ones normal.
            val style = if (conversation.read) Typeface.NORMAL else Typeface.BOLD
            address.text = conversation.title
            address.setTypeface(null, style)
            bodyShort.text = conversation.snippet
            bodyShort.setTypeface(null, style)
            date.text = SmsUtils.formatDate(activity, conversation.date, false, false)
            // isActivated draws the row in its selected state.
            root.isActivated = selectedKeys.contains(conversation.hashCode())
            // While the action mode is open a tap only changes the selection, so rows can be added
            // without opening threads.
            holder.itemView.setOnClickListener { if (actMode != null) toggleSelection(conversation) else activity.openThread(conversation) }
            holder.itemView.setOnLongClickListener {
                toggleSelection(conversation)
                true
            }
        }
    }

    private fun toggleSelection(conversation: Conversation) {
        // remove returns false when the key was absent, and only then is the key added, so one
        // call flips membership.
        if (!selectedKeys.remove(conversation.hashCode())) selectedKeys.add(conversation.hashCode())
        if (selectedKeys.isEmpty()) {
            actMode?.finish()
        } else {
            // The action mode is started only once; later toggles reuse it and just update its
            // title and menu. For example, with two rows selected the title is "2" and rename is
            // hidden.
            actMode = actMode ?: (activity as AppCompatActivity).startSupportActionMode(ActionModeCallback())
            actMode?.title = selectedKeys.size.toString()
            actMode?.menu?.findItem(R.id.rename_conversation)?.isVisible = selectedKeys.size == 1
        }
        notifyDataSetChanged()
    }

    private fun selected() = currentList.filter { selectedKeys.contains(it.hashCode()) }

    private fun deleteSelected() {
        // The selection is captured on the UI thread before the background work, so later taps
        // can't change what is deleted.
        val selected = selected()
        ensureBackgroundThread {
            // Each thread is deleted through its own Threads URI, with one content-resolver call
            // per conversation.
            selected.forEach { activity.contentResolver.delete(ContentUris.withAppendedId(Threads.CONTENT_URI, it.threadId), null, null) }
            activity.runOnUiThread(DispatchRunnable(4, currentList - selected.toSet(), this))
        }
    }

    private fun archiveSelected() {
        val selected = selected()
        ensureBackgroundThread {
            // Sets the ARCHIVED column of each selected thread to 1.
            selected.forEach { MessagesHelper.updateConversation(activity, it.threadId, Threads.ARCHIVED, 1) }
            activity.runOnUiThread(c0_2(3, currentList - selected.toSet(), this))
        }
    }

    private fun renameSelected(conversation: Conversation) = RenameConversationDialog(activity, conversation) { title ->
        MessagesHelper.renameConversation(activity, conversation.threadId, title)
        // The runnable gets both the old conversation and a copy with the new title, and runs at
        // once on the caller's thread.
        ConversationRunnable(1, this, conversation, conversation.copy(title = title)).run()
    }

    private inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.cab_conversations, menu)
            // archived conversations are not archived again
            menu.findItem(R.id.archive).isVisible = activity is MainActivity
            return true
        }

        /**
         * Returning false tells the framework the menu wasn't changed here; toggleSelection edits
         * the rename item directly instead.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.delete -> ConfirmationDialog(activity, activity.getString(R.string.delete_conversations_confirmation)) { deleteSelected() }
                R.id.archive -> archiveSelected()
                // Rename is visible only when exactly one row is selected, so first() takes that
                // row.
                R.id.rename_conversation -> renameSelected(selected().first())
            }
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actMode = null
            selectedKeys.clear()
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: ConversationItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object DIFF : DiffUtil.ItemCallback<Conversation>() {
        /**
         * Rows are the same thread when their ids match; any other field change, such as title or
         * read, counts as new contents and rebinds the row.
         */
        override fun areItemsTheSame(old: Conversation, new: Conversation) = old.threadId == new.threadId

        override fun areContentsTheSame(old: Conversation, new: Conversation) = old == new
    }
}
