package dialogs

/** The confirmation dialog, under the name the thread screen's menu uses. */
typealias ConfirmationDialog = app.dialogs.ConfirmDialog
