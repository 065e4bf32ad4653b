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

/**
 * Shared binding for two layouts. Kind 1 is built from a LinearLayout row, kind 0 from a
 * FingerprintTab. getRoot casts the root according to kind.
 */
public final class VcardBinding implements ViewBinding {
    public final int kind;
    public final ViewGroup dPredecessors;
    public final ViewGroup holder;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView detailsView;

    /**
     * Kind 1 constructor, used by bind; the first two arguments are usually the same root view.
     */
    public VcardBinding(LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.kind = 1;
        this.dPredecessors = linearLayout;
        this.holder = linearLayout2;
        this.imageView = appCompatImageView;
        this.subtitleView = appCompatTextView;
        this.titleView = appCompatTextView2;
        this.detailsView = appCompatTextView3;
    }

    /**
     * Kind 0 constructor. The argument order differs from kind 1: the image view comes second and
     * the holder fourth.
     */
    public VcardBinding(FingerprintTab fingerprintTab, ImageView imageView, MyTextView myTextView, FingerprintTab fingerprintTab2, MyTextView myTextView2, MyTextView myTextView3) {
        this.kind = 0;
        this.dPredecessors = fingerprintTab;
        this.imageView = imageView;
        this.subtitleView = myTextView;
        this.holder = fingerprintTab2;
        this.titleView = myTextView2;
        this.detailsView = myTextView3;
    }

    /**
     * The root is cast before any lookup, so a view that is not a LinearLayout fails with
     * ClassCastException, not the missing-view error.
     */
    public static VcardBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // i is updated before each lookup so the exception names the first child that is absent.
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
                        // The root is passed as both the root and the holder.
                        return new VcardBinding(linearLayout, linearLayout, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // The cast must match the constructor used: kind 0 holds a FingerprintTab, any other kind
        // a LinearLayout.
        switch (this.kind) {
            case 0:
                return (FingerprintTab) this.dPredecessors;
            default:
                return (LinearLayout) this.dPredecessors;
        }
    }
}
