package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.simplemobiletools.smsmessenger.R;

import core.CoreUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the thread success view.
 */
public final class ThreadSuccessBinding implements ViewBinding {

    /** Reference to the root view. */
    public final RelativeLayout root;

    /** Image view for the success icon. */
    public final ImageView successIcon;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public ThreadSuccessBinding(final RelativeLayout root, final ImageView successIcon) {
        this.root = root;
        this.successIcon = successIcon;
    }

    /**
     * Looks up the success icon under rootView. The root must be a RelativeLayout or the cast
     * throws.
     */
    public static ThreadSuccessBinding bind(View rootView) {
        ImageView successIcon = (ImageView) CoreUtils.findChildViewById(R.id.thread_success, rootView);
        // A missing child throws NullPointerException with the resource name of the absent id.
        if (successIcon == null) {
            String id = rootView.getResources().getResourceName(R.id.thread_success);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        return new ThreadSuccessBinding((RelativeLayout) rootView, successIcon);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
