/*
 * Binds a contact list row: bind looks up the required children of an inflated ConstraintLayout by
 * resource id and wraps them, with the root, in final fields. Before each lookup, i is set to that
 * lookup's id, so when a child is absent the NullPointerException message names the child that was
 * missing. getRoot hands the root layout back for the ViewBinding contract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.smsmessenger.R;

import utils.CoreUtils;

public final class ItemContactBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * bind passes the root layout here too, so for bound rows this is the same object as rootView.
     */
    public final ConstraintLayout itemContactHolder;
    public final ImageView itemContactImage;
    public final TextView itemContactName;
    public final TextView itemContactNumber;

    public ItemContactBinding(ConstraintLayout rootView, ConstraintLayout holder, ImageView image, TextView name, TextView number) {
        this.rootView = rootView;
        itemContactHolder = holder;
        itemContactImage = image;
        itemContactName = name;
        itemContactNumber = number;
    }

    /**
     * Checks the drag handle, image, name and number in that order and stops at the first one
     * missing; the drag handle must exist but is not kept in a field.
     */
    public static ItemContactBinding bind(View view) {
        int i = R.id.drag_handle_icon;
        if (((ImageView) CoreUtils.findChildView(R.id.drag_handle_icon, view)) != null) {
            // This cast throws ClassCastException if the passed view is not a ConstraintLayout; it
            // runs only after the drag handle is found.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.item_contact_image;
            ImageView imageView = (ImageView) CoreUtils.findChildView(R.id.item_contact_image, view);
            if (imageView != null) {
                i = R.id.item_contact_name;
                TextView textView = (TextView) CoreUtils.findChildView(R.id.item_contact_name, view);
                if (textView != null) {
                    i = R.id.item_contact_number;
                    TextView textView2 = (TextView) CoreUtils.findChildView(R.id.item_contact_number, view);
                    if (textView2 != null) {
                        return new ItemContactBinding(constraintLayout, constraintLayout, imageView, textView, textView2);
                    }
                }
            }
        }
        // i still holds the id of the lookup that came back null; for example, a row without a
        // name view reports item_contact_name here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
