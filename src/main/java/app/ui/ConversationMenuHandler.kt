/*
 * Gathers four unrelated callbacks in one object, and each one casts target to a different type
 * before doing its work. The caller must therefore pass a target that matches the callback it
 * uses, or the cast throws ClassCastException. The menu callback asks for confirmation before the
 * archive is emptied. The continuation loads two sets of remote config and then chains an
 * activation step.
 */
package app.ui

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import app.actions.EmptyArchiveAction
import app.config.ActivateContinuation
import app.config.RemoteConfigClient
import app.dialogs.ConfirmDialog
import com.applovin.exoplayer2.i.c_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.ArchivedConversationsActivity
import com.yandex.mobile.ads.impl.sg1

class ConversationMenuHandler(
    val target: Any,
) : com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.i.k_2>,
    SuccessContinuation<Void?, Any?>,
    sg1.b_2,
    Toolbar.OnMenuItemClickListener {
    /**
     * Forwards source and i to the static b, with target passed as its own type.
     */
    override fun a(source: sg1, i: Int) {
        com.monetization.ads.exo.offline.c.b(target as com.monetization.ads.exo.offline.c, source, i)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as ArchivedConversationsActivity
        // Only the empty-archive item is handled; returning false for any other item leaves it to
        // other listeners.
        if (item.itemId == R.id.empty_archive) {
            ConfirmDialog(
                activity, "", R.string.empty_archive_confirmation, R.string.yes, R.string.no, EmptyArchiveAction(activity)
            )
            return true
        } else {
            return false
        }
    }

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.i.k_2) {
        c_2.a(target as c_2, buffer)
    }

    /**
     * The unused argument is ignored. The activation step runs on the receiver's executor once
     * both loads have finished, and whenAllComplete waits for both even if one of them fails.
     */
    override fun then(unused: Void?): Task<Any?> {
        val receiver = target as RemoteConfigClient
        val fetched = receiver.fetchedConfigs.load()
        val active = receiver.activeConfigs.load()
        return Tasks.whenAllComplete(fetched, active)
            .continueWithTask(receiver.executor, ActivateContinuation(receiver, fetched, active))
    }
}
