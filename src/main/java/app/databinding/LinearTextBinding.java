/*
 * Holds a LinearLayout root and one MyTextView child for the ViewBinding contract; with no bind
 * method, callers pass views they already found to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;

public final class LinearTextBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final MyTextView textView;

    public LinearTextBinding(LinearLayout rootView, MyTextView textTitle, MyTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
