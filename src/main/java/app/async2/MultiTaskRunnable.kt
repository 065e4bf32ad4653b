/*
 * Picks one of three jobs by the integer mode and casts the three untyped constructor arguments to
 * the types that job expects, so a mode paired with the wrong arguments fails with
 * ClassCastException at the first cast. Mode 0 passes an executor into emoji font loading and
 * reports any failure to a callback. Mode 1 rebuilds the contact suggestion row of a
 * new-conversation screen and then calls a completion callback. Any other mode hands an instance
 * and two strings to a static call.
 */
package app.async2

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.emoji2.text.`EmojiCompatInitializer$c`
import com.simplemobiletools.commons.models.SimpleContact
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.NewConversationActivity
import extensions.DeviceCapabilities
import extensions.ViewVisibility
import helpers.ContactImageLoader
import listeners.ContactClickListener
import app.views.ViewFinder
import java.util.concurrent.ThreadPoolExecutor

// Runs one of several deferred tasks; mode selects the task and how the three arguments are read.
class MultiTaskRunnable(val mode: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val initCompleteListener: `EmojiCompatInitializer$c` = first as `EmojiCompatInitializer$c`
                val metadataRepoLoaderCallback: androidx.emoji2.text.d_2.i_2 = second as androidx.emoji2.text.d_2.i_2
                val minimumLoadingExecutor: ThreadPoolExecutor = third as ThreadPoolExecutor
                val context = initCompleteListener.a

                // The try covers both the lookup and the deliberate throw below, so a null lookup
                // result and an exception from any setup call both reach the catch block.
                try {
                    val emojiCompat = androidx.emoji2.text.a_2.a(context)
                    if (emojiCompat != null) {
                        val fontRequestEmojiCompatConfig = emojiCompat.a as androidx.emoji2.text.g_2.b_2

                        // The executor is assigned while holding the monitor of the object in d,
                        // so any code that synchronizes on that same object sees the assignment
                        // complete.
                        synchronized(fontRequestEmojiCompatConfig.d) {
                            fontRequestEmojiCompatConfig.f = minimumLoadingExecutor
                        }

                        emojiCompat.a.a(androidx.emoji2.text.e_2(metadataRepoLoaderCallback, minimumLoadingExecutor))
                        // On success the method returns here, leaving the executor running for the
                        // loading work it was just given.
                        return
                    }
                    throw RuntimeException("EmojiCompat font provider not available on this device.")
                } catch (t: Throwable) {
                    // Failures go to the loader callback and are not rethrown. Shutting the
                    // executor down afterwards stops it from taking new tasks, although tasks
                    // already queued still run.
                    metadataRepoLoaderCallback.a(t)
                    minimumLoadingExecutor.shutdown()
                }
            }

            1 -> {
                val activity: NewConversationActivity = first as NewConversationActivity
                val contacts: ArrayList<SimpleContact> = second as ArrayList<SimpleContact>
                val finishedListener = third as () -> Unit

                // Views from any earlier run are removed first, so running this again replaces the
                // suggestions instead of adding duplicates.
                activity.getBinding().suggestionsHolder.removeAllViews()
                if (contacts.isEmpty()) {
                    ViewVisibility.hide(activity.getBinding().suggestionsLabel)
                    ViewVisibility.hide(activity.getBinding().suggestionsScrollview)
                } else {
                    ViewVisibility.show(activity.getBinding().suggestionsLabel)
                    ViewVisibility.show(activity.getBinding().suggestionsScrollview)
                    for (contact in contacts) {
                        val inflater = activity.layoutInflater
                        val view = inflater.inflate(R.layout.item_suggested_contact, null, false)

                        // This cast requires the layout's root view to be a RelativeLayout.
                        val relativeLayout = view as RelativeLayout
                        // Id of the child view looked up last, reported if it is missing
                        var missingId = R.id.suggested_contact_image
                        val imageView = ViewFinder.findChildViewById(R.id.suggested_contact_image, view) as ImageView?
                        if (imageView != null) {
                            // Updated before the second lookup, so a missing name view is reported
                            // by its own id. For example, if the image view is found but the name
                            // view is null, the exception names suggested_contact_name.
                            missingId = R.id.suggested_contact_name
                            val textView = ViewFinder.findChildViewById(R.id.suggested_contact_name, view) as TextView?
                            if (textView != null) {
                                textView.text = contact.name
                                textView.setTextColor(DeviceCapabilities.getTextColor(activity))
                                // On a destroyed activity the row is inflated but not loaded or
                                // attached, and the loop moves on to the next contact.
                                if (!activity.isDestroyed) {
                                    ContactImageLoader(activity).loadContactImage(contact.photoUri, imageView, contact.name, null)

                                    activity.getBinding().suggestionsHolder.addView(relativeLayout)
                                    relativeLayout.setOnClickListener(ContactClickListener(1, activity, contact))
                                }
                                // Reaching the throw below means one of the two child views was
                                // null, and that aborts the whole loop.
                                continue
                            }
                        }
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
                // Runs after every row is handled, and also when the list is empty. It does not
                // run if a missing view threw above.
                finishedListener.invoke()
            }

            else -> {
                val instance: com.vungle.ads.internal.network.e_2 = first as com.vungle.ads.internal.network.e_2
                val text: String = second as String
                val method: String = third as String
                // Forwards the cast instance and both strings unchanged.
                com.vungle.ads.internal.network.e_2.a(instance, text, method)
            }
        }
    }
}
