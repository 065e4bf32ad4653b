package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;

/**
 * Binding with a LinearLayout root; textView is set from the third constructor argument.
 */
public final class LinearTextBinding implements ViewBinding {

    public final LinearLayout dPredecessors;
    public final MyTextView textView;

    public LinearTextBinding(LinearLayout linearLayout, MyTextView myTextView, MyTextView myTextView2) {
        this.dPredecessors = linearLayout;
        this.textView = myTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.dPredecessors;
    }
}
