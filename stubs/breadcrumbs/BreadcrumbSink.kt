// Stand-in for the crash reporter's breadcrumb handler (Firebase Crashlytics, outside code): takes one breadcrumb.
package breadcrumbs

fun interface BreadcrumbSink {
    fun handleBreadcrumb(breadcrumb: String)
}
