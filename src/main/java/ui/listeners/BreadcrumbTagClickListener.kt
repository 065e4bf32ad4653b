package ui.listeners

import android.view.View

import com.simplemobiletools.commons.views.Breadcrumbs

import qk.n_2

class BreadcrumbTagClickListener(val breadcrumbs: Breadcrumbs, val activeIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // This only acts when v is the child at activeIndex. If the tag's path matches g after
        // both pass through n_2.B0 with '/', b() runs instead of notifying the listener.
        if (breadcrumbs.d.getChildAt(activeIndex) != null && breadcrumbs.d.getChildAt(activeIndex) == v) { if (v.tag is jd.c && (v.tag as jd.c?)?.c?.let { n_2.B0(it, '/') } == n_2.B0(breadcrumbs.g, '/')) { breadcrumbs.b() } else { breadcrumbs.m?.a(activeIndex) } }
    }
}
