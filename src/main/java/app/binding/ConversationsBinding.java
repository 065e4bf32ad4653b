/*
 * Groups the views of the conversation list screen: the thread list with its fast scroller, the
 * search menu and results, the progress bar, the floating button, a snackbar host, and the
 * placeholder and error texts. Every field is final and is set once from a constructor argument.
 * No lookup happens here; the caller must find the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.simplemobiletools.commons.views.MyFloatingActionButton;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MySearchMenu;
import com.simplemobiletools.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the conversation list.
 */
public final class ConversationsBinding implements ViewBinding {

    /** Reference to the root view. */
    public final CoordinatorLayout root;

    public final LinearLayout placeholderHolder;

    /** Floating action button. */
    public final MyFloatingActionButton fab;

    /** Fast scroller. */
    public final RecyclerViewFastScroller fastScroller;

    /**
     * The main list of threads; fastScroller is a separate field and is not attached to this list
     * here.
     */
    public final MyRecyclerView threadsList;

    /** Progress indicator. */
    public final LinearProgressIndicator progressIndicator;

    public final CoordinatorLayout snackbarHost;

    /** Search menu. */
    public final MySearchMenu searchMenu;

    /**
     * The noConversations texts and the error texts are two pairs of MyTextView that arrive as
     * adjacent parameters of one type, so swapping them in a call compiles silently.
     */
    public final MyTextView noConversationsText;

    public final MyTextView noConversationsSubtext;

    /**
     * Also stored in searchHolder, so a change made through either field affects the same view.
     */
    public final RelativeLayout placeholderLayout;

    /** Holds the search results over the list: the same layout as placeholderLayout. */
    public final RelativeLayout searchHolder;

    public final MyTextView errorText;

    public final MyTextView errorSubtext;

    public final MyRecyclerView searchResultsList;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public ConversationsBinding(
            final CoordinatorLayout root,
            final LinearLayout placeholderHolder,
            final MyFloatingActionButton fab,
            final RecyclerViewFastScroller fastScroller,
            final MyRecyclerView threadsList,
            final LinearProgressIndicator progressIndicator,
            final CoordinatorLayout snackbarHost,
            final MySearchMenu searchMenu,
            final MyTextView noConversationsText,
            final MyTextView noConversationsSubtext,
            final RelativeLayout placeholderLayout,
            final MyTextView errorText,
            final MyTextView errorSubtext,
            final MyRecyclerView searchResultsList) {
        // Arguments are stored as given with no null checks; several parameters share a type, such
        // as the two MyRecyclerView lists, so a swapped argument compiles and only shows up at run
        // time.
        this.root = root;
        this.placeholderHolder = placeholderHolder;
        this.fab = fab;
        this.fastScroller = fastScroller;
        this.threadsList = threadsList;
        this.progressIndicator = progressIndicator;
        this.snackbarHost = snackbarHost;
        this.searchMenu = searchMenu;
        this.noConversationsText = noConversationsText;
        this.noConversationsSubtext = noConversationsSubtext;
        this.placeholderLayout = placeholderLayout;
        this.searchHolder = placeholderLayout;
        this.errorText = errorText;
        this.errorSubtext = errorSubtext;
        this.searchResultsList = searchResultsList;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
