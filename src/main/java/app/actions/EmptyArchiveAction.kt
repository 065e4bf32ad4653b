package app.actions

import com.simplemobiletools.smsmessenger.activities.ArchivedConversationsActivity

/** The confirmed "empty archive": deletes the archived conversations. */
class EmptyArchiveAction(val activity: ArchivedConversationsActivity) : () -> Unit {
    /**
     * As a () -> Unit it can be passed wherever a callback of that type is taken.
     */
    override fun invoke() = activity.emptyArchive()
}
