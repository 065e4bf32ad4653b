package ui.listeners

import android.view.View

import com.simplemobiletools.commons.views.Breadcrumbs

class BreadcrumbTagClickListener(val breadcrumbs: Breadcrumbs, val activeIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // This only acts when v is the child at activeIndex. If the tag's path matches g after
        // both are trimmed of trailing '/', b() runs instead of notifying the listener.
        if (breadcrumbs.d.getChildAt(activeIndex) != null && breadcrumbs.d.getChildAt(activeIndex) == v) { if (v.tag is jd.c && (v.tag as jd.c?)?.c?.trimEnd('/') == breadcrumbs.g.trimEnd('/')) { breadcrumbs.b() } else { breadcrumbs.m?.a(activeIndex) } }
    }
}
