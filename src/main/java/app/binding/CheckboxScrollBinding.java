package app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;

import androidx.viewbinding.ViewBinding;

/**
 * Scroll view with two checkboxes.
 */
public final class CheckboxScrollBinding implements ViewBinding {

    /** Reference to the root view. */
    public final ScrollView root;

    /** First checkbox. */
    public final MyAppCompatCheckbox firstCheckbox;

    /** Second checkbox. */
    public final MyAppCompatCheckbox secondCheckbox;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public CheckboxScrollBinding(
            final ScrollView root,
            final MyAppCompatCheckbox firstCheckbox,
            final MyAppCompatCheckbox secondCheckbox) {
        // Both checkboxes are stored in the order given.
        this.root = root;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
