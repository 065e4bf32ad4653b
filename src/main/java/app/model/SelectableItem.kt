package app.model

/** A selectable entry of a list: a blocked number with its store id and the number shown. */
data class SelectableItem(val id: Long, val label: String)
