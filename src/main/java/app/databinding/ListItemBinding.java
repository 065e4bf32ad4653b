/*
 * Binds a list row rooted at a RelativeLayout: bind finds the details text, icon, name text and
 * text holder by id, in that order, and stops at the first one missing. i is set to each id before
 * its lookup, so the thrown NullPointerException names the missing view's resource. The text
 * holder must exist, but the binding keeps no reference to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyTextView;
import com.simplemobiletools.smsmessenger.R;

import utils.CoreUtils;

public final class ListItemBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final MyTextView listItemDetails;
    public final ImageView listItemIcon;
    public final MyTextView listItemName;

    public ListItemBinding(RelativeLayout rootView, MyTextView listItemDetails, ImageView listItemIcon, MyTextView listItemName) {
        this.rootView = rootView;
        this.listItemDetails = listItemDetails;
        this.listItemIcon = listItemIcon;
        this.listItemName = listItemName;
    }

    public static ListItemBinding bind(View view) {
        int i = R.id.list_item_details;
        MyTextView myTextView = (MyTextView) CoreUtils.findChildView(R.id.list_item_details, view);
        if (myTextView != null) {
            // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only
            // after the details view is found.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.list_item_icon;
            ImageView imageView = (ImageView) CoreUtils.findChildView(R.id.list_item_icon, view);
            if (imageView != null) {
                i = R.id.list_item_name;
                MyTextView myTextView2 = (MyTextView) CoreUtils.findChildView(R.id.list_item_name, view);
                if (myTextView2 != null) {
                    i = R.id.list_item_text_holder;
                    // Only checked for presence, so layouts without this holder fail to bind even
                    // though no field uses it.
                    if (((RelativeLayout) CoreUtils.findChildView(R.id.list_item_text_holder, view)) != null) {
                        return new ListItemBinding(relativeLayout, myTextView, imageView, myTextView2);
                    }
                }
            }
        }
        // Example: if list_item_icon is absent, i was set to that id just before the lookup, so
        // the message ends with the icon's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
