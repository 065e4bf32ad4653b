// Stands in for AndroidX Activity's result callback under the name app.callbacks.ThreadMenuHandler implements.
package result

typealias ResultCallback<O> = androidx.activity.result.ActivityResultCallback<O>
