package models

/**
 * A conversation thread of the phone's message store, as the lists show it; a search result is the matching
 * message in its thread. Equal conversations have equal hash codes, which the list uses as selection keys.
 */
data class Conversation(
    val threadId: Long,
    val snippet: String,
    /** Seconds since the epoch. */
    val date: Int,
    val read: Boolean,
    /** The participants' names, or their numbers when they are not contacts. */
    val title: String,
    val phoneNumber: String,
)
