package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.async.ActionRunnable2
import app.async2.MultiTaskRunnable
import app.binding.ActivityNewConversationBinding
import com.simplemobiletools.commons.models.SimpleContact
import contacts.getAvailableContacts
import extensions.PERMISSION_READ_CONTACTS
import extensions.UiUtils
import extensions.hideKeyboard
import helpers.MessagesHelper
import helpers.ensureBackgroundThread

/**
 * Starts a conversation: with one of the phone's contacts, with a suggested one (the contacts of the latest
 * conversations) or with a typed number.
 */
class NewConversationActivity : BaseActivity() {
    /**
     * The getter is renamed on the JVM so that it does not clash with the explicit getBinding()
     * below.
     */
    @get:JvmName("binding")
    lateinit var binding: ActivityNewConversationBinding
    var contacts = ArrayList<SimpleContact>()

    /** The binding, in the method form some callers use. */
    fun getBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.newConversationToolbar.setNavigationOnClickListener { finish() }
        binding.newConversationConfirm.setOnClickListener {
            // Surrounding spaces are trimmed, and blank input starts nothing.
            val number = binding.newConversationAddress.text.toString().trim()
            if (number.isNotEmpty()) launchThreadActivity(number)
        }
        binding.noContactsPlaceholder2.setOnClickListener {
            // Once the permission is granted, onResume reads the contacts again when the screen
            // returns.
            ActivityCompat.requestPermissions(this, arrayOf(UiUtils.getPermissionString(PERMISSION_READ_CONTACTS)), PERMISSION_READ_CONTACTS)
        }
    }

    /** The contacts are read again each time the screen shows, as access to them may have been granted meanwhile. */
    override fun onResume() {
        super.onResume()
        ensureBackgroundThread {
            // Without the contacts permission the list is empty, and so are the suggestions, since
            // they are matched against it.
            val available = if (UiUtils.hasPermission(this, PERMISSION_READ_CONTACTS)) getAvailableContacts() else ArrayList()
            val suggestions = getSuggestedContacts(available)
            runOnUiThread {
                contacts = available
                MultiTaskRunnable(1, this, suggestions, { ActionRunnable2(this, 2).run() }).run()
            }
        }
    }

    /** The contacts of the latest conversations, newest first. */
    private fun getSuggestedContacts(contacts: List<SimpleContact>) =
        MessagesHelper.getConversations(this, false).take(MAX_SUGGESTIONS).mapNotNull { conversation ->
            contacts.firstOrNull { contact -> contact.phoneNumbers.any { PhoneNumberUtils.compare(it.normalizedNumber, conversation.phoneNumber) } }
        }.distinct().toCollection(ArrayList())

    /** Starts a conversation with [contact]: with its number, or the one picked among its numbers. */
    fun contactPicked(contact: SimpleContact) {
        val numbers = contact.phoneNumbers.map { it.normalizedNumber }
        // A single number starts the thread at once. Otherwise the user picks one, and a contact
        // with no numbers gets an empty list.
        if (numbers.size == 1) {
            launchThreadActivity(numbers.first())
        } else {
            AlertDialog.Builder(this).setTitle(contact.name).setItems(numbers.toTypedArray()) { _, which -> launchThreadActivity(numbers[which]) }.show()
        }
    }

    private fun launchThreadActivity(number: String) {
        hideKeyboard()
        startActivity(Intent(this, ThreadActivity::class.java).putExtra(ThreadActivity.THREAD_NUMBER, number))
    }

    companion object {
        private const val MAX_SUGGESTIONS = 10
    }
}
