package extensions

import android.app.Activity
import android.content.Intent
import models.Conversation

/** Opens the thread screen of [conversation], with its thread id and its (first) number. */
fun Activity.openThread(conversation: Conversation) {
    val intent = Intent().setClassName(this, "com.simplemobiletools.smsmessenger.activities.ThreadActivity")
    intent.putExtra("thread_id", conversation.threadId)
    intent.putExtra("thread_number", conversation.phoneNumber)
    startActivity(intent)
}
