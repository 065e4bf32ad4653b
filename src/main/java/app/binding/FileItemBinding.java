/*
 * Binds a file row's size text, name text and icon to typed fields. bind casts the outer view,
 * then looks up each child by ID in turn. It returns a binding only when all three are present;
 * otherwise it names the first missing one in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.simplemobiletools.smsmessenger.R;

import core.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class FileItemBinding implements ViewBinding {

    /** Reference to the root view. */
    public final LinearLayout root;

    /** Text view for the file size. */
    public final AppCompatTextView fileSize;

    /** Text view for the filename. */
    public final AppCompatTextView filename;

    /** Image view for the icon. */
    public final AppCompatImageView icon;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public FileItemBinding(
            final LinearLayout root,
            final AppCompatTextView fileSize,
            final AppCompatTextView filename,
            final AppCompatImageView icon) {
        this.root = root;
        this.fileSize = fileSize;
        this.filename = filename;
        this.icon = icon;
    }

    /**
     * The outer view is cast before any lookup, so a view that is not a LinearLayout fails with
     * ClassCastException even when every child exists.
     */
    public static FileItemBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        // missingId tracks the lookup in progress: if file_size and filename are found but icon is
        // not, the message names R.id.icon.
        int missingId = R.id.file_size;
        AppCompatTextView fileSize = (AppCompatTextView) CoreUtils.findChildViewById(R.id.file_size, view);
        if (fileSize != null) {
            missingId = R.id.filename;
            AppCompatTextView filename = (AppCompatTextView) CoreUtils.findChildViewById(R.id.filename, view);
            if (filename != null) {
                missingId = R.id.icon;
                AppCompatImageView icon = (AppCompatImageView) CoreUtils.findChildViewById(R.id.icon, view);
                if (icon != null) {
                    return new FileItemBinding(root, fileSize, filename, icon);
                }
            }
        }

        String id = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
