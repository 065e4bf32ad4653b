/*
 * Passes each changed search text to onSearchTextChangedListener, and does nothing when that
 * listener is null.
 */
package ui.listeners

import com.simplemobiletools.commons.views.MySearchMenu

class SearchMenuTextListener(val searchMenu: MySearchMenu) : Function1<String, Unit>
{
    override fun invoke(text: String)
    {
        searchMenu.onSearchTextChangedListener?.invoke(text)
    }
}
