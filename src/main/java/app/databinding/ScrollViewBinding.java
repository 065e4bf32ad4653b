/*
 * Wraps a ScrollView so it can be passed around as a ViewBinding. getRoot returns that same
 * ScrollView, and the constructor is the only way to build one.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;

public final class ScrollViewBinding implements ViewBinding {
    public final ScrollView scrollView;

    public ScrollViewBinding(ScrollView scrollView, MyTextView myTextView) {
        this.scrollView = scrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.scrollView;
    }
}
