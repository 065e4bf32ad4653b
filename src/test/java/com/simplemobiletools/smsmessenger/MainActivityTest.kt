/*
 * Exercises MainActivity's conversation list, search, archive and selection actions against the
 * phone stores that Start registers. setUp seeds one SMS from an unknown number and a contact
 * Alice whose number has a received and a sent message, giving two threads. Start.settle() is
 * called after each step that changes the data or the screen, and only then are the results read.
 * titles() reads the ConversationsAdapter's current list as title/snippet pairs rather than the
 * laid-out views. Each test destroys the controllers it built.
 */
package com.simplemobiletools.smsmessenger

import android.content.ContentValues
import android.net.Uri
import android.provider.Telephony
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import adapters.ConversationsAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.simplemobiletools.smsmessenger.activities.ArchivedConversationsActivity
import com.simplemobiletools.smsmessenger.activities.MainActivity
import com.simplemobiletools.smsmessenger.host.Start
import helpers.MessagesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Start.registerPhoneStores()
        // Entries take the form kind:key=value; Alice's thread gets "Lunch tomorrow?" and then the
        // sent "Sure".
        Start.addPhoneData(app, listOf("sms:+15550001=Hello there", "contact:Alice=+15550002", "sms:+15550002=Lunch tomorrow?", "sent:+15550002=Sure"))
    }

    /**
     * Reads the list that was submitted to the adapter, which is independent of which rows are
     * laid out.
     */
    private fun titles(list: RecyclerView) = (list.adapter as ConversationsAdapter).currentList.map { it.title to it.snippet }

    @Test
    fun listShowsTheStoredThreadsAndOpensOne() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Start.settle()
        // A thread with a contact is titled with the contact's name and shows "Sure", its last
        // message; the thread from the unknown number is titled with the raw number.
        assertEquals(listOf("Alice" to "Sure", "+15550001" to "Hello there"), titles(activity.binding.threadsList))
        assertFalse(activity.binding.placeholderHolder.isShown)

        // Clicking the first row (Alice's thread) starts ThreadActivity with her number and the
        // thread id as extras.
        activity.binding.threadsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.simplemobiletools.smsmessenger.activities.ThreadActivity", intent.component!!.className)
        assertEquals("+15550002", intent.getStringExtra("thread_number"))
        // -1 is only the fallback when the extra is missing; the later check requires a positive
        // id.
        val threadId = intent.getLongExtra("thread_id", -1)

        // the list follows the store: with every thread gone, the placeholder is back
        app.contentResolver.delete(Uri.parse("content://mms-sms/conversations"), null, null)
        // After the provider deletion the helper is refreshed so that the list picks up the now
        // empty store.
        MessagesHelper.refreshMessages()
        Start.settle()
        assertTrue(threadId > 0)
        assertTrue(activity.binding.placeholderHolder.isShown)
        assertEquals(View.GONE, activity.binding.threadsList.visibility)
        controller.destroy()
    }

    @Test
    fun searchListsMatchesAndClosingRestoresTheList() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Start.settle()
        val menu = activity.binding.searchMenu
        menu.views.query.requestFocus()
        assertTrue(menu.isSearchOpen)
        assertEquals(View.GONE, activity.binding.fab.visibility)
        menu.views.query.setText("lunch")
        Start.settle()
        assertTrue(activity.binding.searchHolder.isShown)
        val results = activity.binding.searchResultsList
        assertEquals(1, results.adapter!!.itemCount)
        assertEquals("Lunch tomorrow?", results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.search_result_snippet).text)

        menu.views.query.setText("nothing like it")
        Start.settle()
        assertTrue(activity.binding.errorText.isShown)

        menu.views.searchIcon.performClick()
        assertFalse(menu.isSearchOpen)
        assertEquals(View.GONE, activity.binding.searchHolder.visibility)
        assertTrue(activity.binding.fab.isShown)
        assertTrue(activity.binding.threadsList.isShown)
        controller.destroy()
    }

    @Test
    fun emptyingTheArchiveRemovesTheArchivedThreadsOnly() {
        // Returns the existing thread for Alice's number, which is then marked archived through
        // the conversations URI.
        val threadId = Telephony.Threads.getOrCreateThreadId(app, "+15550002")
        app.contentResolver.update(Uri.parse("content://mms-sms/conversations/$threadId"), ContentValues().apply { put("archived", 1) }, null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        Start.settle()
        // The main list leaves out the archived thread.
        assertEquals(listOf("+15550001" to "Hello there"), titles(main.get().binding.threadsList))

        // The menu action only starts an activity, so its intent is passed on to build the archive
        // screen.
        main.get().binding.searchMenu.getToolbar().menu.performIdentifierAction(R.id.show_archived, 0)
        val intent = shadowOf(main.get()).nextStartedActivity
        val archive = Robolectric.buildActivity(ArchivedConversationsActivity::class.java, intent).setup()
        Start.settle()
        val archiveList = archive.get().findViewById<RecyclerView>(R.id.archive_list)
        assertEquals(listOf("Alice" to "Sure"), titles(archiveList))

        archive.get().findViewById<MaterialToolbar>(R.id.archive_toolbar).menu.performIdentifierAction(R.id.empty_archive, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Start.settle()
        assertEquals(emptyList<Pair<String, String>>(), titles(archiveList))
        assertTrue(archive.get().findViewById<View>(R.id.archive_placeholder).isShown)
        // Emptying the archive leaves the main list unchanged, and the provider still holds
        // exactly one thread.
        assertEquals(listOf("+15550001" to "Hello there"), titles(main.get().binding.threadsList))
        app.contentResolver.query(Uri.parse("content://mms-sms/conversations?simple=true"), null, null, null, null)!!.use { assertEquals(1, it.count) }
        archive.destroy()
        main.destroy()
    }

    @Test
    fun longPressedRowsAreRenamedArchivedOrDeleted() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Start.settle()
        val list = activity.binding.threadsList
        // Looks up the holder again on every call, because rows rebind after each change.
        val row = { position: Int -> list.findViewHolderForAdapterPosition(position)!!.itemView }
        row(0).performLongClick()
        Start.settle()
        // A long click enters selection mode, and the selected row is marked as activated.
        assertTrue(row(0).isActivated)
        activity.findViewById<View>(R.id.rename_conversation).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).apply {
            findViewById<android.widget.EditText>(R.id.rename_conversation_title)!!.setText("Lunch crew")
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        Start.settle()
        // The new name replaces the contact name as the title, and the selection is cleared once
        // the rename is done.
        assertEquals(listOf("Lunch crew" to "Sure", "+15550001" to "Hello there"), titles(list))
        assertTrue((list.adapter as ConversationsAdapter).selectedKeys.isEmpty())

        // After the rename, position 1 is the +15550001 thread, which is then archived.
        row(1).performLongClick()
        Start.settle()
        activity.findViewById<View>(R.id.archive).performClick()
        Start.settle()
        assertEquals(listOf("Lunch crew" to "Sure"), titles(list))
        // getConversations with true returns the archived threads, here only +15550001.
        assertEquals(listOf("+15550001"), MessagesHelper.getConversations(app, true).map { it.title })

        row(0).performLongClick()
        Start.settle()
        activity.findViewById<View>(R.id.delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Start.settle()
        assertTrue(activity.binding.placeholderHolder.isShown)
        // After the delete no thread is left outside the archive, and the placeholder is shown.
        assertEquals(emptyList<Any>(), MessagesHelper.getConversations(app, false))
        controller.destroy()
    }
}
