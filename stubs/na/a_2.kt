// Stand-in for the crash reporter's deferred analytics proxy (na.a_2, Firebase Crashlytics): b is the current
// breadcrumb source, c the sinks kept for the source that replaces it.
package na

import breadcrumbs.BreadcrumbSink
import breadcrumbs.BreadcrumbSource

class a_2(@JvmField var b: BreadcrumbSource) {
    @JvmField
    val c = mutableListOf<BreadcrumbSink>()
}
