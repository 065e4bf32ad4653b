package model

/** The selectable list entry, under the name some of the list's parts use. */
typealias SelectableItem = app.model.SelectableItem
