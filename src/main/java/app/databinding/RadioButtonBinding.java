/*
 * Inflates the radio_button layout, whose root must be a MyCompatRadioButton, and exposes that
 * button both as its field and as the binding root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.smsmessenger.R;

public final class RadioButtonBinding implements ViewBinding {
    public final MyCompatRadioButton radioButton;

    public RadioButtonBinding(MyCompatRadioButton myCompatRadioButton) {
        this.radioButton = myCompatRadioButton;
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params apply and the
     * caller must add the view itself; a root of another type fails the cast with
     * ClassCastException.
     */
    public static RadioButtonBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.radio_button, null, false);
        if (inflate != null) {
            return new RadioButtonBinding((MyCompatRadioButton) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.radioButton;
    }
}
