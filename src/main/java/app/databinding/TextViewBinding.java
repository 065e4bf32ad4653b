/*
 * Wraps a TextView as a ViewBinding root; kind decides, in getRoot, which type the view is
 * returned as.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;

public final class TextViewBinding implements ViewBinding {
    public final int kind;
    public final TextView textView;

    public TextViewBinding(TextView rootView, TextView textView2, int kind) {
        this.kind = kind;
        this.textView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // For kind 0 the stored view is cast to MyTextView, so it must be one or getRoot throws
        // ClassCastException; any other kind returns it as a plain TextView.
        switch (this.kind) {
            case 0:
                return (MyTextView) this.textView;
            default:
                return this.textView;
        }
    }
}
