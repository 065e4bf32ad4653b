// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library is not served by the registry).
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout. */
public interface ViewBinding {
    /** Returns the outermost view of the layout. */
    View getRoot();
}
