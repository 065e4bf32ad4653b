/*
 * Shows the non-archived conversations, from MessagesHelper.getConversations(this, false), with a
 * search bar above them. Loading runs off the UI thread and hands the list to NotifyRunnable
 * instead of setting views itself; setupConversations is what fills the list. The refresh listener
 * registered in onCreate reloads on each refresh until onDestroy removes it. Search text goes to
 * searchTextChanged, which shows matching messages over the list while the text is not empty.
 */
package com.simplemobiletools.smsmessenger.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import adapters.ConversationsAdapter
import adapters.SearchResultsAdapter
import app.async.NotifyRunnable
import app.binding.ConversationsBinding
import app.callbacks.TaskRunnable
import com.simplemobiletools.smsmessenger.R
import extensions.beGone
import extensions.beVisible
import extensions.beVisibleIf
import helpers.MessagesHelper
import helpers.ensureBackgroundThread
import models.Conversation

class MainActivity : AppCompatActivity() {
    lateinit var binding: ConversationsBinding
    /**
     * The last text searched for: repeated texts are skipped against it, and a late search result
     * is dropped when it no longer matches it.
     */
    private var lastSearchedText = ""
    /**
     * Held in a field so onDestroy can remove the same instance.
     */
    private val refreshListener: () -> Unit = { loadConversations() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        binding = ConversationsBinding(
            findViewById(R.id.root), findViewById(R.id.placeholder_holder), findViewById(R.id.fab),
            findViewById(R.id.fast_scroller), findViewById(R.id.threads_list), findViewById(R.id.progress_indicator),
            findViewById(R.id.snackbar_host), findViewById(R.id.search_menu), findViewById(R.id.no_conversations_text),
            findViewById(R.id.no_conversations_subtext), findViewById(R.id.placeholder_layout), findViewById(R.id.error_text),
            findViewById(R.id.error_subtext), findViewById(R.id.search_results_list)
        )
        setupSearch()
        binding.fab.setOnClickListener { startActivity(Intent(this, NewConversationActivity::class.java)) }
        MessagesHelper.addRefreshListener(refreshListener)
        loadConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        MessagesHelper.removeRefreshListener(refreshListener)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open search takes the back press first; the screen is left only when the search is
        // closed.
        if (binding.searchMenu.isSearchOpen) binding.searchMenu.closeSearch() else super.onBackPressed()
    }

    private fun setupSearch() {
        binding.searchMenu.getToolbar().apply {
            inflateMenu(R.menu.menu_main)
            setOnMenuItemClickListener {
                // Any item other than settings opens the archive.
                val screen = if (it.itemId == R.id.settings) SettingsActivity::class.java else ArchivedConversationsActivity::class.java
                startActivity(Intent(this@MainActivity, screen))
                true
            }
        }
        // The new-conversation button is hidden while searching and shown again when the search
        // closes.
        binding.searchMenu.onSearchOpenListener = { binding.fab.beGone() }
        binding.searchMenu.onSearchClosedListener = {
            binding.fab.beVisible()
            runOnUiThread(TaskRunnable(this, 5))
        }
        binding.searchMenu.onSearchTextChangedListener = { searchTextChanged(it) }
    }

    private fun loadConversations() = ensureBackgroundThread {
        val conversations = MessagesHelper.getConversations(this, false)
        runOnUiThread(NotifyRunnable(3, this, conversations))
    }

    /** Shows [conversations], or the placeholder when there are none; [cached] ones are shown while loading goes on. */
    fun setupConversations(conversations: ArrayList<Conversation>, cached: Boolean) {
        binding.progressIndicator.beVisibleIf(cached)
        binding.placeholderHolder.beVisibleIf(conversations.isEmpty())
        binding.threadsList.beVisibleIf(conversations.isNotEmpty())
        // The adapter is made and the fast scroller attached on the first call only; later calls
        // reuse the same adapter.
        val adapter = binding.threadsList.adapter as? ConversationsAdapter ?: ConversationsAdapter(this).also {
            binding.threadsList.adapter = it
            binding.fastScroller.attachFastScrollerToRecyclerView(binding.threadsList)
        }
        adapter.updateConversations(conversations, null)
    }

    /** Lists the messages that contain [text] over the conversations; an empty text shows the conversations again. */
    fun searchTextChanged(text: String, forceUpdate: Boolean = false) {
        // Repeated text is ignored unless forceUpdate is set.
        if (text == lastSearchedText && !forceUpdate) return
        lastSearchedText = text
        binding.searchHolder.beVisibleIf(text.isNotEmpty())
        // Empty text only hides the results holder; no query is run.
        if (text.isEmpty()) return
        ensureBackgroundThread {
            val results = MessagesHelper.searchMessages(this, text)
            runOnUiThread {
                // Results for a text the user has since changed are dropped. Typing "ab" then
                // "abc" leaves lastSearchedText as "abc", so late "ab" results are not shown.
                if (text == lastSearchedText) {
                    binding.errorText.beVisibleIf(results.isEmpty())
                    binding.searchResultsList.beVisibleIf(results.isNotEmpty())
                    // A new adapter is made for each search's results.
                    binding.searchResultsList.adapter = SearchResultsAdapter(this, results)
                }
            }
        }
    }
}
