package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with an input box inside a ConstraintLayout root.
 */
public final class ConstraintInputBinding implements ViewBinding {

    /** Reference to the root view. */
    public final ConstraintLayout root;

    /** Editable text box. */
    public final TextInputEditText input;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public ConstraintInputBinding(final ConstraintLayout root, final TextInputEditText input) {
        // Both views are stored without null checks.
        this.root = root;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
