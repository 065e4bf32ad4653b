/*
 * Runs one of several actions on a single Runnable, picked by the integer kind and applied to the
 * stored target after casting it to the type that kind expects. Most kinds pass the target to a
 * static call. Kind 2 refreshes a new-conversation screen's contact list, placeholders and fast
 * scroller, and kind 3 rebuilds a thread screen's adapter and views. Any kind other than 0 to 5
 * treats the target as a RecyclerHost. A target whose type does not match its kind fails at the
 * cast with a ClassCastException.
 */
package app.async

import adapters.ContactsAdapter
import androidx.work.CoroutineWorker
import com.reddit.indicatorfastscroll.FastScrollerView
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.NewConversationActivity
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import com.vungle.ads.j_2
import compat.HostCompat
import extensions.UiUtils
import extensions.ViewVisibility
import handlers.ContactClickListener
import handlers.SectionNames
import screens.RecyclerHost
import tasks.DeferredTask

class ActionRunnable2(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as QueryHost
                throw NullPointerException()
            }
            1 -> CoroutineWorker.a(target as CoroutineWorker)
            2 -> {
                val activity = target as NewConversationActivity
                // Visibility is derived from one emptiness check: with no contacts and permission
                // granted, the list is hidden, the first placeholder shows no_contacts_found, and
                // the second placeholder stays hidden.
                val hasContacts = activity.contacts.isNotEmpty()
                ViewVisibility.setVisibleIf(activity.binding.contactsList, hasContacts)
                ViewVisibility.setVisibleIf(activity.binding.noContactsPlaceholder, !hasContacts)
                // The second placeholder appears only when the list is empty and permission 5 is
                // missing.
                ViewVisibility.setVisibleIf(activity.binding.noContactsPlaceholder2, !hasContacts && !UiUtils.hasPermission(activity, 5))
                if (!hasContacts) {
                    val text = if (UiUtils.hasPermission(activity, 5)) {
                        R.string.no_contacts_found
                    } else {
                        R.string.no_access_to_contacts
                    }
                    activity.binding.noContactsPlaceholder.text = activity.getString(text)
                }
                val currAdapter = activity.binding.contactsList.adapter
                // The first run creates the adapter and plays the layout animation only if
                // animations are enabled.
                if (currAdapter == null) {
                    val adapter = ContactsAdapter(activity, activity.contacts, activity.binding.contactsList, ContactClickListener(activity))
                    activity.binding.contactsList.adapter = adapter
                    if (UiUtils.isAnimationEnabled(activity)) {
                        activity.binding.contactsList.scheduleLayoutAnimation()
                    }
                } else if ((currAdapter as ContactsAdapter).contacts.hashCode() != activity.contacts.hashCode()) {
                    currAdapter.contacts = activity.contacts
                    currAdapter.notifyDataSetChanged()
                }
                // The fast scroller is bound again on every run, with section names built from the
                // current contacts.
                FastScrollerView.f(activity.binding.contactsLetterFastscroller, activity.binding.contactsList, SectionNames(activity.contacts))
            }
            3 -> {
                val activity = target as ThreadActivity
                // setupAdapter runs before refreshViews.
                activity.setupAdapter()
                activity.refreshViews()
            }
            4 -> j_2.a.d(target as j_2)
            5 -> DeferredTask.execute(target as DeferredTask)
            else -> {
                val host = target as RecyclerHost
                HostCompat.attach(host, host)
            }
        }
    }
}
