/*
 * Pairs two RenameSimpleTab views. getRoot returns only the first tab, so callers that attach the
 * binding's root attach firstTab alone, and secondTab is reached through its field.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.views.RenameSimpleTab;

public final class RenameTabsBinding implements ViewBinding {
    public final RenameSimpleTab firstTab;
    public final RenameSimpleTab secondTab;

    public RenameTabsBinding(RenameSimpleTab renameSimpleTab, RenameSimpleTab renameSimpleTab2) {
        this.firstTab = renameSimpleTab;
        this.secondTab = renameSimpleTab2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.firstTab;
    }
}
