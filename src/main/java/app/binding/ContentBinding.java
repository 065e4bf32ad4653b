/*
 * Binds a CoordinatorLayout root to its remove-attachment image view. bind looks the child up by
 * ID and returns the binding, or throws a NullPointerException naming the missing resource.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.common.CoreUtils;
import com.simplemobiletools.smsmessenger.R;
import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppCompatImageView removeAttachmentButton;

  public ContentBinding(CoordinatorLayout rootView,
      AppCompatImageView removeAttachmentButton) {
    this.rootView = rootView;
    this.removeAttachmentButton = removeAttachmentButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ContentBinding bind(View rootView) {
    int id;
    missingId: {
      // id is recorded before the lookup so the code after the labelled block can report which
      // view was missing.
      id = R.id.remove_attachment_button;
      AppCompatImageView removeAttachmentButton = (AppCompatImageView) CoreUtils.findViewByIdInChildren(R.id.remove_attachment_button, rootView);
      if (removeAttachmentButton == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ContentBinding((CoordinatorLayout) rootView, removeAttachmentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
