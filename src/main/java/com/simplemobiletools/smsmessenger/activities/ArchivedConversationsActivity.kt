/*
 * Loads the archived conversations with MessagesHelper.getConversations(this, true) off the UI
 * thread and shows them in the list, with a placeholder when there are none. The list is redrawn
 * only by loadArchivedConversations. It runs once in onCreate, and again each time MessagesHelper
 * invokes the refresh listener registered there, until onDestroy removes it.
 */
package com.simplemobiletools.smsmessenger.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import adapters.ConversationsAdapter
import app.ui.ConversationMenuHandler
import com.google.android.material.appbar.MaterialToolbar
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView
import com.simplemobiletools.smsmessenger.R
import extensions.beVisibleIf
import helpers.MessagesHelper
import helpers.ensureBackgroundThread

/** The archived conversations; its menu empties the archive. */
class ArchivedConversationsActivity : AppCompatActivity() {
    /**
     * Kept in a field so onDestroy removes the same instance it registered; a new lambda there
     * would not match it.
     */
    private val refreshListener: () -> Unit = { loadArchivedConversations() }
    private lateinit var adapter: ConversationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_archived_conversations)
        findViewById<MaterialToolbar>(R.id.archive_toolbar).apply {
            inflateMenu(R.menu.menu_archive)
            setOnMenuItemClickListener(ConversationMenuHandler(this@ArchivedConversationsActivity))
            setNavigationOnClickListener { finish() }
        }
        adapter = ConversationsAdapter(this)
        findViewById<MyRecyclerView>(R.id.archive_list).adapter = adapter
        MessagesHelper.addRefreshListener(refreshListener)
        loadArchivedConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        MessagesHelper.removeRefreshListener(refreshListener)
    }

    /**
     * Queries through ensureBackgroundThread, then uses runOnUiThread before touching views; the
     * adapter is already set because onCreate assigns it before the first call.
     */
    fun loadArchivedConversations() = ensureBackgroundThread {
        val conversations = MessagesHelper.getConversations(this, true)
        runOnUiThread {
            findViewById<MyTextView>(R.id.archive_placeholder).beVisibleIf(conversations.isEmpty())
            adapter.updateConversations(conversations, null)
        }
    }

    /**
     * Does not reload the list itself; it only changes the store and asks MessagesHelper to
     * refresh.
     */
    fun emptyArchive() = ensureBackgroundThread {
        MessagesHelper.deleteArchivedConversations(this)
        MessagesHelper.refreshMessages()
    }
}
