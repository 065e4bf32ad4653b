package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Item that holds a checkbox.
 */
public final class CheckboxItemBinding implements ViewBinding {

    /** Reference to the root view. */
    public final RelativeLayout root;

    /** Checkbox. */
    public final MyAppCompatCheckbox checkbox;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public CheckboxItemBinding(
            final RelativeLayout root,
            final MyTextView textView,
            final MyAppCompatCheckbox checkbox) {
        // The textView argument is not kept.
        this.root = root;
        this.checkbox = checkbox;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
