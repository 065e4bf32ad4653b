/*
 * Shared binding for two layouts, told apart by kind: the LinearLayout constructor, used by bind
 * for a vCard row, sets kind 1, and the FingerprintTab constructor sets kind 0. Both fill the same
 * ViewGroup, image and text fields, so callers can read the fields without knowing which layout
 * was bound. getRoot casts rootView back to the concrete type that kind records.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.FingerprintTab;
import com.simplemobiletools.commons.views.MyTextView;
import com.simplemobiletools.smsmessenger.R;

import utils.CoreUtils;

public final class VcardBinding implements ViewBinding {
    /**
     * 0 means rootView is a FingerprintTab and 1 means a LinearLayout; only the constructors set
     * it.
     */
    public final int kind;
    public final ViewGroup rootView;
    public final ViewGroup holder;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView detailsView;

    public VcardBinding(LinearLayout rootView, LinearLayout holder, AppCompatImageView imageView, AppCompatTextView subtitleView, AppCompatTextView titleView, AppCompatTextView detailsView) {
        this.kind = 1;
        this.rootView = rootView;
        this.holder = holder;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.detailsView = detailsView;
    }

    public VcardBinding(FingerprintTab rootView, ImageView imageView, MyTextView subtitleView, FingerprintTab holder, MyTextView titleView, MyTextView detailsView) {
        this.kind = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.holder = holder;
        this.titleView = titleView;
        this.detailsView = detailsView;
    }

    /**
     * Looks up the photo, subtitle, title and contact details by id in that order and needs all
     * four; the root LinearLayout fills both rootView and holder.
     */
    public static VcardBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view message.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.vcard_photo;
        AppCompatImageView appCompatImageView = (AppCompatImageView) CoreUtils.findChildView(R.id.vcard_photo, view);
        if (appCompatImageView != null) {
            i = R.id.vcard_subtitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) CoreUtils.findChildView(R.id.vcard_subtitle, view);
            if (appCompatTextView != null) {
                i = R.id.vcard_title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) CoreUtils.findChildView(R.id.vcard_title, view);
                if (appCompatTextView2 != null) {
                    i = R.id.view_contact_details;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) CoreUtils.findChildView(R.id.view_contact_details, view);
                    if (appCompatTextView3 != null) {
                        return new VcardBinding(linearLayout, linearLayout, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        // i names the first lookup that returned null; for example, when the photo and subtitle
        // are found but not the title, the message names vcard_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // For objects built by these constructors the casts cannot fail, because each constructor
        // fixes kind to match its own root type.
        switch (this.kind) {
            case 0:
                return (FingerprintTab) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }
}
