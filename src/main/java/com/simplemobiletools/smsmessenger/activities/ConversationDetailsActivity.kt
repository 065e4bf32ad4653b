/*
 * Reads the thread id from the intent and loads that conversation and its participants through
 * ensureBackgroundThread. Then, on the UI thread, it sets the title and adds one inflated row per
 * participant to the holder.
 */
package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.simplemobiletools.smsmessenger.R
import helpers.MessagesHelper
import helpers.ensureBackgroundThread

/** The title and the participants of the thread whose id the intent carries in `thread_id`. */
class ConversationDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation_details)
        findViewById<MaterialToolbar>(R.id.conversation_details_toolbar).setNavigationOnClickListener { finish() }
        // Without the extra the id is 0, which is passed to MessagesHelper unchanged.
        val threadId = intent.getLongExtra(ThreadActivity.THREAD_ID, 0L)
        ensureBackgroundThread {
            val conversation = MessagesHelper.getConversation(this, threadId)
            val participants = MessagesHelper.getThreadParticipants(this, threadId)
            runOnUiThread {
                findViewById<TextView>(R.id.conversation_name).text = conversation?.title
                val holder = findViewById<LinearLayout>(R.id.participants_holder)
                participants.forEach { contact ->
                    val row = layoutInflater.inflate(R.layout.item_selected_contact, holder, false) as TextView
                    // The name, a line break, then the numbers joined with ", ". A contact with
                    // numbers 111 and 222 shows its name above "111, 222".
                    row.text = "${contact.name}\n${contact.phoneNumbers.joinToString { it.normalizedNumber }}"
                    holder.addView(row)
                }
            }
        }
    }
}
