// Stands in for Kotlin's no-argument function type returning nothing under the name that
// app.async.DispatchRunnable and app.async2.MultiTaskRunnable import: callback.ThreadBindingFactory with no result.
package callbacks

typealias ThreadBindingFactory = callback.ThreadBindingFactory<Unit>
