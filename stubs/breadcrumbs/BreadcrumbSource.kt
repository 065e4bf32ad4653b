// Stand-in for the crash reporter's breadcrumb source (Firebase Crashlytics, outside code): is handed the sink its
// breadcrumbs go to.
package breadcrumbs

interface BreadcrumbSource {
    fun registerBreadcrumbSink(sink: BreadcrumbSink)
}
