package app.model

/** One person of the contributors' list. */
data class ContributorItem(val displayName: String, val socialHandle: String, val role: String)
