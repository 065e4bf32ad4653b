// Stand-in for the tasks library's work item that a task's source completes with (a Callable under the name the
// app's copy uses).
package tasks

fun interface Computation {
    fun compute(): Any?
}
