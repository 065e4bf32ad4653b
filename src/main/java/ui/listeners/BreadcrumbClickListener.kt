/*
 * Sends a click to the breadcrumbs listener with activeIndex, but only while crumbsRow still has a
 * child at that index.
 */
package ui.listeners

import android.view.View

import com.simplemobiletools.commons.views.Breadcrumbs

class BreadcrumbClickListener(val breadcrumbs: Breadcrumbs, val activeIndex: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        if (breadcrumbs.crumbsRow.getChildAt(activeIndex) != null)
        {
            breadcrumbs.listener?.onBreadcrumbClick(activeIndex)
        }
    }
}
