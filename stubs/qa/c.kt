// Stand-in for the crash reporter's breadcrumb source while analytics is off (qa.c, Firebase Crashlytics): it
// drops the sinks it is handed.
package qa

import breadcrumbs.BreadcrumbSink
import breadcrumbs.BreadcrumbSource

class c : BreadcrumbSource {
    override fun registerBreadcrumbSink(sink: BreadcrumbSink) {}
}
