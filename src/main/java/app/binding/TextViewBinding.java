package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a TextView.
 */
public final class TextViewBinding implements ViewBinding {

    /** Reference to the root view. */
    public final TextView root;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     * @param text the text view.
     */
    public TextViewBinding(final TextView root, final TextView text) {
        // The text argument is not stored; only the root stays reachable.
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
