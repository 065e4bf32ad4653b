package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that shows an image and a text.
 */
public final class ImageTextBinding implements ViewBinding {

    /** Reference to the root view. */
    public final RelativeLayout root;

    /** Image. */
    public final AppCompatImageView icon;

    /** Text. */
    public final AppCompatTextView label;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public ImageTextBinding(
            final RelativeLayout root,
            final AppCompatImageView icon,
            final AppCompatTextView label) {
        // Every field is stored without null checks.
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
