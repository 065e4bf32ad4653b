// Stand-in for Room's query-callback host (a library internal with no public counterpart) that the merged
// app.async.DispatchRunnable casts to in its first case; Room's query logging is not used here.
package app.async

class QueryHost
