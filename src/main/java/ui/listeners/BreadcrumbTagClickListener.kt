package ui.listeners

import android.view.View

import com.simplemobiletools.commons.views.Breadcrumbs

class BreadcrumbTagClickListener(val breadcrumbs: Breadcrumbs, val activeIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // This only acts when v is the child at activeIndex. If the tag's path matches currentPath after
        // both are trimmed of trailing '/', scrollToCurrent() runs instead of notifying the listener.
        if (breadcrumbs.crumbsRow.getChildAt(activeIndex) != null && breadcrumbs.crumbsRow.getChildAt(activeIndex) == v) { if (v.tag is jd.PathItem && (v.tag as jd.PathItem?)?.path?.trimEnd('/') == breadcrumbs.currentPath.trimEnd('/')) { breadcrumbs.scrollToCurrent() } else { breadcrumbs.listener?.onBreadcrumbClick(activeIndex) } }
    }
}
