// Stand-in for an unknown library's list host (screens.RecyclerHost) that a case of the merged
// app.async.ActionRunnable2 casts to; the app makes none.
package screens

class RecyclerHost
