/*
 * Runs one of several actions picked by kind, applied to a stored target and argument, each cast
 * to the types that kind expects. Several kinds pass both values to static calls. Kind 2 opens a
 * folder-access permission dialog for a path. Kind 3 prepares a thread screen and then runs a
 * callback. Kind 4 updates a conversation list adapter or clears its selection. A mismatched
 * target or argument type fails at its cast.
 */
package app.async

import activities.BaseActivity
import android.view.WindowManager
import adapters.ConversationsAdapter
import com.monetization.ads.common.AdImpressionData
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import com.yandex.mobile.ads.impl.gh_2
import com.yandex.mobile.ads.impl.m3_2
import com.yandex.mobile.ads.impl.u41
import com.yandex.mobile.ads.impl.vc1
import com.yandex.mobile.ads.impl.wc1
import com.yandex.mobile.ads.impl.z5_2
import com.yandex.mobile.ads.impl.zc1
import dialogs.PermissionDialog
import extensions.ContextExtensions
import extensions.SafDialogCallback
import extensions.StorageExtensions
import helpers.MessagesHelper
import models.Conversation

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as QueryHost
                arg as String
                throw NullPointerException()
            }
            1 -> com.applovin.exoplayer2.d.g_2.a_2.c(target as com.applovin.exoplayer2.d.g_2.a_2, arg as com.applovin.exoplayer2.d.g_2)
            2 -> {
                val activity = target as BaseActivity
                val path = arg as String
                // The dialog is only built while the activity is neither destroyed nor finishing.
                // The path is formatted against the storage root that getStorageRoot finds for it.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    PermissionDialog(activity, PermissionDialog.Mode.FolderAccess(ContextExtensions.formatPath(activity, StorageExtensions.getStorageRoot(activity, path), path)), SafDialogCallback(activity, path))
                }
            }
            3 -> {
                val activity = target as ThreadActivity
                val binder = arg as () -> Unit
                // For an empty thread, the soft keyboard is forced visible and the message input
                // takes focus, before the adapter is set up.
                if (activity.messages.isEmpty()) {
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    activity.binding.messageHolder.messageInput.requestFocus()
                }
                activity.setupAdapter()
                activity.refreshViews()
                activity.scrollToBottom()
                // The callback runs last, after setup, refresh and the scroll to the bottom.
                binder()
            }
            4 -> {
                val items = target as List<Conversation>
                val adapter = arg as ConversationsAdapter
                // clear the selection when none of the selected items is still listed
                if (items.none { adapter.selectedKeys.contains(it.hashCode()) }) {
                    MessagesHelper.refreshMessages()
                    adapter.clearSelection()
                } else {
                    adapter.submitList(items)
                    // An empty submitted list also triggers a message refresh.
                    if (items.isEmpty()) {
                        MessagesHelper.refreshMessages()
                    }
                }
            }
            5 -> gh_2.b(target as gh_2, arg as z5_2)
            6 -> u41.a(target as u41, arg as u41.b_2)
            7 -> vc1.b(target as vc1, arg as m3_2)
            8 -> wc1.h(target as wc1, arg as AdImpressionData)
            else -> zc1.c(target as m3_2, arg as zc1)
        }
    }
}
