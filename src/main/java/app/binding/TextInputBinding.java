package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a single input box.
 */
public final class TextInputBinding implements ViewBinding {

    /** Reference to the root view. */
    public final RelativeLayout root;

    /** Editable text box. */
    public final TextInputEditText input;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public TextInputBinding(final RelativeLayout root, final TextInputEditText input) {
        // Both views are stored without null checks.
        this.root = root;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
