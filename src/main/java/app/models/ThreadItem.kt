package app.models

import com.simplemobiletools.smsmessenger.models.Attachment

/** A row of the thread screen; [sortKey], the time in milliseconds, orders them. */
sealed class ThreadItem {
    /**
     * Messages and date headers share this key, so sorting by it interleaves them by time.
     */
    abstract val sortKey: Long

    /** An SMS, or an MMS with its [attachments]; [isReceived] tells the incoming ones. */
    data class Message(val id: Long, val body: String, val date: Long, val isReceived: Boolean, val attachments: List<Attachment>) : ThreadItem() {
        /**
         * [date] must be in milliseconds, like DateTime's, for the two kinds to order correctly.
         */
        override val sortKey get() = date
    }

    /** The date above the messages that follow it. */
    data class DateTime(val date: Long) : ThreadItem() {
        override val sortKey get() = date
    }
}
