/*
 * Binds a RelativeLayout row to its title text, overflow menu anchor and overflow menu icon. bind
 * finds the three children in that order and stops at the first missing one, throwing an exception
 * that names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.CoreUtils;
import com.simplemobiletools.commons.views.MyTextView;
import com.simplemobiletools.smsmessenger.R;
import androidx.viewbinding.ViewBinding;

public final class ManageBlockedKeywordBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout rootLayout;

  public final MyTextView title;

  public final View overflowMenuAnchor;

  public final ImageView overflowMenuIcon;

  public ManageBlockedKeywordBinding(RelativeLayout rootView,
      RelativeLayout rootLayout, MyTextView title,
      View overflowMenuAnchor, ImageView overflowMenuIcon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.title = title;
    this.overflowMenuAnchor = overflowMenuAnchor;
    this.overflowMenuIcon = overflowMenuIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ManageBlockedKeywordBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast first and also serves as rootLayout, so both fields point at the same
      // view; a root of another type fails here with ClassCastException before any child lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Each lookup first stores its ID in id; breaking out of the block leaves the ID of the
      // failed lookup there.
      id = R.id.manage_blocked_keyword_title;
      MyTextView title = (MyTextView) CoreUtils.findViewByIdInChildren(R.id.manage_blocked_keyword_title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.overflow_menu_anchor;
      View overflowMenuAnchor = CoreUtils.findViewByIdInChildren(R.id.overflow_menu_anchor, rootView);
      if (overflowMenuAnchor == null) {
        break missingId;
      }

      id = R.id.overflow_menu_icon;
      ImageView overflowMenuIcon = (ImageView) CoreUtils.findViewByIdInChildren(R.id.overflow_menu_icon, rootView);
      if (overflowMenuIcon == null) {
        break missingId;
      }

      return new ManageBlockedKeywordBinding((RelativeLayout) rootView, rootLayout, title,
          overflowMenuAnchor, overflowMenuIcon);
    }
    // getResourceName turns the numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
