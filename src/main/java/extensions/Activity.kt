/*
 * Activity helpers that open the thread screen with its extras, start intents with a toast when
 * nothing can handle them, and hide or show the soft keyboard.
 */
package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.simplemobiletools.smsmessenger.R
import commons.ContextHelpers
import models.Conversation

/** Opens the thread screen of [conversation], with its thread id and its (first) number. */
fun Activity.openThread(conversation: Conversation) {
    // The screen is named by a string, so a wrong name is only found at run time. This call does
    // not catch ActivityNotFoundException.
    val intent = Intent().setClassName(this, "com.simplemobiletools.smsmessenger.activities.ThreadActivity")
    intent.putExtra("thread_id", conversation.threadId)
    intent.putExtra("thread_number", conversation.phoneNumber)
    startActivity(intent)
}

/** Starts [intent], or says that no app can handle it. */
fun Activity.launchActivityIntent(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // A toast is shown instead of letting the exception end the activity.
        ContextHelpers.showToast(R.string.no_app_found, this, Toast.LENGTH_SHORT)
    }
}

fun Activity.hideKeyboard() {
    // When nothing has focus, the decor view still gives a window token to hide the keyboard from.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.showKeyboard(view: View) {
    // Focus comes first, because the input method shows itself for the focused view.
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
