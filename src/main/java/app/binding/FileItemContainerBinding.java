package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that nests a file item binding and a content binding under one root.
 */
public final class FileItemContainerBinding implements ViewBinding {

    /** Reference to the root view. */
    public final ConstraintLayout root;

    /** Binding for the file item. */
    public final FileItemBinding fileItem;

    /** Binding for the content. */
    public final ContentBinding contentBinding;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public FileItemContainerBinding(
            final ConstraintLayout root,
            final FileItemBinding fileItem,
            final ContentBinding contentBinding) {
        // Nested bindings are stored as given. Their roots are assumed to sit under this root.
        this.root = root;
        this.fileItem = fileItem;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
