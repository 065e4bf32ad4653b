package com.simplemobiletools.commons.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.simplemobiletools.smsmessenger.R
import ui.listeners.SearchMenuFocusListener
import ui.listeners.SearchMenuTextListener

/**
 * The top bar of the main screen: a search field with its search/back icon, and a toolbar for the menu.
 * Focusing the field opens the search; the back icon closes it.
 */
class MySearchMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    /** Whether the search is open. */
    var isSearchOpen = false

    /** Called when the search opens. */
    var onSearchOpenListener: (() -> Unit)? = null
    /**
     * Called last, after the text is cleared and the icon is reset.
     */
    var onSearchClosedListener: (() -> Unit)? = null
    var onSearchTextChangedListener: ((String) -> Unit)? = null

    /** The bar's views. */
    val views: Views

    init {
        inflate(context, R.layout.menu_search, this)
        // takes the focus from the search field when the search closes
        isFocusableInTouchMode = true
        // These three views must exist in menu_search, or findViewById fails here.
        views = Views(findViewById(R.id.top_toolbar_search_icon), findViewById(R.id.top_toolbar_search), findViewById(R.id.top_toolbar))
        views.query.onFocusChangeListener = SearchMenuFocusListener(this)
        val textListener = SearchMenuTextListener(this)
        views.query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Passes the whole text after every change, including the clearing done by
            // closeSearch.
            override fun afterTextChanged(s: Editable) = textListener(s.toString())
        })
        // Tapping the icon while the search is open closes it. While it is closed, the tap focuses
        // the field, which opens the search.
        views.searchIcon.setOnClickListener { if (isSearchOpen) closeSearch() else views.query.requestFocus() }
    }

    fun closeSearch() {
        // The flag is cleared before the text, so anything reacting to the clearing already sees
        // the search closed.
        isSearchOpen = false
        views.query.setText("")
        // Moves the focus from the field to the bar itself.
        requestFocus()
        views.searchIcon.setImageResource(R.drawable.ic_search_vector)
        views.searchIcon.contentDescription = resources.getString(R.string.search)
        onSearchClosedListener?.invoke()
    }

    fun getToolbar() = views.toolbar

    class Views(@JvmField val searchIcon: ImageView, @JvmField val query: EditText, @JvmField val toolbar: MaterialToolbar)
}
