/*
 * Keeps a set of blocked keywords in the shared preferences under one key and shows it sorted.
 * Each add reads the stored set, writes a new set with the keyword added, then refreshes the list.
 * The toolbar menu and the placeholder both open the same input dialog.
 */
package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity
import android.os.Bundle
import app.binding.ActivityManageBlockedKeywordsBinding
import app.dialog.TextInputDialog
import com.applovin.exoplayer2.b.f0_2
import com.google.android.material.appbar.MaterialToolbar
import com.simplemobiletools.smsmessenger.R
import listadapters.BlockedKeywordsAdapter
import settings.PreferencesProvider

/** The blocked keywords, kept in the app's preferences: added from the menu or the placeholder, deleted from a row's menu. */
class ManageBlockedKeywordsActivity : BaseActivity(), BlockedKeywordsAdapter.Listener {
    lateinit var binding: ActivityManageBlockedKeywordsBinding

    /**
     * Looked up on each access rather than kept, so every read and write goes through what
     * PreferencesProvider returns at that moment.
     */
    private val prefs get() = PreferencesProvider.get(this).sharedPreferences

    /** The blocked keywords, a string set in the preferences. */
    val blockedKeywords: Set<String> get() = prefs.getStringSet(BLOCKED_KEYWORDS, null).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageBlockedKeywordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<MaterialToolbar>(R.id.manage_blocked_keywords_toolbar).apply {
            inflateMenu(R.menu.menu_blocked_keywords)
            // Any item of the toolbar menu adds a keyword, and returning true marks the click as
            // handled.
            setOnMenuItemClickListener { addBlockedKeyword(); true }
            setNavigationOnClickListener { finish() }
        }
        binding.manageBlockedKeywordsPlaceholder2.setOnClickListener { addBlockedKeyword() }
        refreshItems()
    }

    /** Shows the blocked keywords in alphabetical order. */
    override fun refreshItems() = runOnUiThread(f0_2(4, this, blockedKeywords.toSortedSet()))

    /**
     * blockedKeywords + keyword builds a fresh set rather than changing the stored one, so adding
     * a keyword that is already there leaves the set as it was.
     */
    private fun addBlockedKeyword() = TextInputDialog(this, R.string.add_blocked_keyword) { keyword ->
        prefs.edit().putStringSet(BLOCKED_KEYWORDS, blockedKeywords + keyword).apply()
        refreshItems()
    }

    /**
     * A keyword that is not in the set leaves it unchanged, and apply() saves in the background.
     */
    fun removeBlockedKeyword(keyword: String) = prefs.edit().putStringSet(BLOCKED_KEYWORDS, blockedKeywords - keyword).apply()

    companion object {
        const val BLOCKED_KEYWORDS = "blocked_keywords"
    }
}
