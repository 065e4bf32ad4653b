/*
 * Pairs two shapeable image views in a binding with no separate container; getRoot returns the
 * primary image, so the secondary one is reachable only through its field.
 */
package app.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {

    /** Primary view for the image pair. */
    public final ShapeableImageView primaryImage;

    /** Secondary view for the image pair. */
    public final ShapeableImageView secondaryImage;

    public ImagePairBinding(ShapeableImageView primaryImage, ShapeableImageView secondaryImage) {
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public View getRoot() {
        return this.primaryImage;
    }
}
