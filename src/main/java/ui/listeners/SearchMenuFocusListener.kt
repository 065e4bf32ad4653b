/*
 * When the search field gains focus, marks the menu open, notifies onSearchOpenListener, and turns
 * the search icon into a back arrow with a matching description; losing focus changes nothing.
 */
package ui.listeners

import android.view.View

import com.simplemobiletools.commons.views.MySearchMenu
import com.simplemobiletools.smsmessenger.R

class SearchMenuFocusListener(val searchMenu: MySearchMenu) : View.OnFocusChangeListener
{
    override fun onFocusChange(v: View, hasFocus: Boolean)
    {
        if (hasFocus)
        {
            searchMenu.isSearchOpen = true
            searchMenu.onSearchOpenListener?.invoke()
            searchMenu.views.searchIcon.setImageResource(R.drawable.ic_arrow_left_vector)
            val backDesc: String =
                searchMenu.getResources().getString(R.string.back)
            searchMenu.views.searchIcon.setContentDescription(backDesc)
        }
    }
}
