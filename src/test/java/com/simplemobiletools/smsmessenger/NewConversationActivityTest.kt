/*
 * Tests NewConversationActivity's contact list, its empty states, its suggestions and the thread
 * it starts. open() sets the READ_CONTACTS permission, adds phone data through Start, builds the
 * activity and settles. Data from an earlier open() in the same test stays, which the suggestions
 * test relies on: Bob there comes from the first call. startedNumber() takes the next started
 * intent, checks that it targets ThreadActivity and returns its number extra.
 */
package com.simplemobiletools.smsmessenger

import android.Manifest
import android.view.View
import android.widget.TextView
import adapters.ContactsAdapter
import com.simplemobiletools.smsmessenger.activities.MainActivity
import com.simplemobiletools.smsmessenger.activities.NewConversationActivity
import com.simplemobiletools.smsmessenger.host.Start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class NewConversationActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Start.registerPhoneStores()

    private fun open(granted: Boolean, data: List<String>): ActivityController<NewConversationActivity> {
        // The permission is set before the activity is built.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS) else shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        Start.addPhoneData(app, data)
        val controller = Robolectric.buildActivity(NewConversationActivity::class.java).setup()
        Start.settle()
        return controller
    }

    /**
     * Reads names from the adapter's contacts rather than from the views.
     */
    private fun names(activity: NewConversationActivity) = (activity.binding.contactsList.adapter as ContactsAdapter).contacts.map { it.name }

    /**
     * Each call takes the next started intent, so consecutive calls check consecutive launches.
     */
    private fun startedNumber(activity: NewConversationActivity): String? {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.simplemobiletools.smsmessenger.activities.ThreadActivity", intent.component!!.className)
        return intent.getStringExtra("thread_number")
    }

    @Test
    fun theMainButtonOpensTheContactsListedByNameWithTheirLetters() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.fab.performClick()
        assertEquals(NewConversationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val controller = open(true, listOf("contact:Bob=+15550002", "contact:alice=+15550001", "contact:+1 Info=+15550003"))
        val activity = controller.get()
        // Names sort ignoring case, with "+1 Info" first; the fast scroller groups it under "#"
        // and the others under their capitalised first letters.
        assertEquals(listOf("+1 Info", "alice", "Bob"), names(activity))
        assertEquals(View.VISIBLE, activity.binding.contactsList.visibility)
        assertEquals(View.GONE, activity.binding.noContactsPlaceholder.visibility)
        val letters = activity.binding.contactsLetterFastscroller
        assertEquals(listOf("#", "A", "B"), (0 until letters.childCount).map { (letters.getChildAt(it) as TextView).text.toString() })

        // back on the screen, the list follows the contacts added meanwhile
        Start.addPhoneData(app, listOf("contact:Carl=+15550004"))
        // Pausing and resuming reloads the contacts, so Carl added meanwhile appears and adds a C
        // letter, four in all.
        controller.pause().resume()
        Start.settle()
        assertEquals(listOf("+1 Info", "alice", "Bob", "Carl"), names(activity))
        assertEquals(4, letters.childCount)
    }

    @Test
    fun anEmptyListSaysWhetherTheContactsAreMissingOrOutOfReach() {
        val granted = open(true, emptyList()).get()
        // With access granted and no contacts, only the first placeholder shows, with the
        // no-contacts text.
        assertEquals(app.getString(R.string.no_contacts_found), granted.binding.noContactsPlaceholder.text)
        assertEquals(View.VISIBLE, granted.binding.noContactsPlaceholder.visibility)
        assertEquals(View.GONE, granted.binding.noContactsPlaceholder2.visibility)

        val denied = open(false, listOf("contact:Bob=+15550002")).get()
        assertEquals(app.getString(R.string.no_access_to_contacts), denied.binding.noContactsPlaceholder.text)
        // Without access the list is hidden and the second placeholder is shown; clicking it
        // requests READ_CONTACTS.
        assertEquals(View.VISIBLE, denied.binding.noContactsPlaceholder2.visibility)
        assertEquals(View.GONE, denied.binding.contactsList.visibility)
        denied.binding.noContactsPlaceholder2.performClick()
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(denied).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun suggestionsAreTheContactsOfTheLatestConversations() {
        val none = open(true, listOf("contact:Bob=+15550002")).get()
        // With no conversations, the suggestions label and row stay hidden.
        assertEquals(View.GONE, none.binding.suggestionsLabel.visibility)
        assertEquals(View.GONE, none.binding.suggestionsScrollview.visibility)

        // +15550009 has no contact and is not suggested; the sent "+1 555 0002" matches Bob's
        // +15550002, and Bob comes before Ann.
        val activity = open(true, listOf("contact:Ann=+15550001", "sms:+15550009=Hi", "sms:+15550001=Yo", "sent:+1 555 0002=Ok")).get()
        assertEquals(View.VISIBLE, activity.binding.suggestionsLabel.visibility)
        val holder = activity.binding.suggestionsHolder
        val shown = (0 until holder.childCount).map { holder.getChildAt(it).findViewById<TextView>(R.id.suggested_contact_name).text.toString() }
        assertEquals(listOf("Bob", "Ann"), shown)
    }

    @Test
    fun aContactASuggestionOrATypedNumberOpensItsThread() {
        val activity = open(true, listOf("contact:Ann=+15550001", "contact:Bob=+15550002", "sms:+15550002=Hi")).get()
        // Position 0 is Ann after sorting, so her number is started.
        activity.binding.contactsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("+15550001", startedNumber(activity))
        activity.binding.suggestionsHolder.getChildAt(0).performClick()
        assertEquals("+15550002", startedNumber(activity))
        // Spaces around a typed number are trimmed before the thread is started.
        activity.binding.newConversationAddress.setText(" +15550077 ")
        activity.binding.newConversationConfirm.performClick()
        assertEquals("+15550077", startedNumber(activity))
    }
}
