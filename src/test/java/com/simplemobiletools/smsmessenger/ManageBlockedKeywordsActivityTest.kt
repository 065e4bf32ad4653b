/*
 * Takes the blocked-keywords screen from empty to two keywords and back to empty. The local
 * shown() idles the main looper and forces a measure and layout so the RecyclerView creates its
 * child rows. It then returns the row titles followed by the ids of whichever placeholders are
 * visible, so an empty list reads as the two placeholder ids.
 */
package com.simplemobiletools.smsmessenger

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.simplemobiletools.smsmessenger.activities.ManageBlockedKeywordsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import settings.PreferencesProvider

@RunWith(RobolectricTestRunner::class)
class ManageBlockedKeywordsActivityTest {
    @Test
    fun keywordsAreAddedListedAndDeletedWithPlaceholdersWhenNone() {
        val activity = Robolectric.buildActivity(ManageBlockedKeywordsActivity::class.java).setup().get()
        val binding = activity.binding
        fun shown(): List<Any> {
            shadowOf(Looper.getMainLooper()).idle()
            // measure(0, 0) measures unconstrained, and the 480x800 layout gives the list room to
            // create its rows.
            val list = binding.manageBlockedKeywordsList.apply { measure(0, 0); layout(0, 0, 480, 800) }
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.manage_blocked_keyword_title).text.toString() } +
                listOf(binding.manageBlockedKeywordsPlaceholder, binding.manageBlockedKeywordsPlaceholder2).filter { it.visibility == View.VISIBLE }.map { it.id }
        }
        val placeholders = listOf(R.id.manage_blocked_keywords_placeholder, R.id.manage_blocked_keywords_placeholder_2)
        assertEquals(placeholders, shown())

        // " lottery " is entered with surrounding spaces; the list and preferences then hold
        // "lottery", listed before "prize".
        for (keyword in listOf("prize", " lottery ")) {
            activity.findViewById<Toolbar>(R.id.manage_blocked_keywords_toolbar).menu.performIdentifierAction(R.id.add_blocked_keyword, 0)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.text_input)!!.setText(keyword)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        assertEquals(listOf("lottery", "prize"), shown())
        // Keywords are stored as a string set under blocked_keywords.
        assertEquals(setOf("lottery", "prize"), PreferencesProvider.get(activity).sharedPreferences.getStringSet("blocked_keywords", null))

        fun deleteFirst() {
            // Opens the first row's overflow popup and then calls its listener directly through
            // the shadow with the delete item.
            binding.manageBlockedKeywordsList.getChildAt(0).findViewById<View>(R.id.overflow_menu_icon).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete_blocked_keyword))
        }
        // The first row is "lottery", so "prize" is left after this delete.
        deleteFirst()
        assertEquals(listOf("prize"), shown())
        deleteFirst()
        assertEquals(placeholders, shown())
    }
}
