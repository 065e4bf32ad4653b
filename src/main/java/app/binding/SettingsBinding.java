/*
 * Holds typed references to the views of the settings screen: the toolbar, the scroll container
 * and the rows for colors, messages, delivery reports, MMS, blocking, notifications, privacy,
 * export, import, backup, help and more. It does no lookup of its own. A caller passes each view
 * to the constructor, which copies it into a final field, and getRoot returns the outer
 * coordinator. Many rows come as a holder plus a checkbox or label.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyTextView;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {

    /** Reference to the root view. */
    public final CoordinatorLayout root;

    /**
     * Nothing here links a checkbox to the holder row that contains it; any wiring between the two
     * is up to the caller.
     */
    public final MyAppCompatCheckbox enableDeliveryReportsCheckbox;

    public final RelativeLayout customizeColorsHolder;

    public final RelativeLayout messageSettingsHolder;

    /**
     * Declared among the first fields but passed to the constructor right after unicodeHolder, so
     * its place in the parameter list does not follow the field order.
     */
    public final RelativeLayout threadSettingsHolder;

    /**
     * Typed as plain View, so only View methods are available on it without a cast; the same holds
     * for the other divider fields.
     */
    public final View divider;

    public final ConstraintLayout settingsContainer;

    /**
     * The label is a MyTextView while the matching value is a plain TextView, so methods specific
     * to MyTextView apply to the label only.
     */
    public final MyTextView deliveryReportsLabel;

    public final TextView deliveryReportsValue;

    public final RelativeLayout mmsSettingsHolder;

    /**
     * A second CoordinatorLayout kept apart from root; both share a type, so swapping these two
     * constructor arguments compiles without error.
     */
    public final CoordinatorLayout settingsCoordinator;

    public final RelativeLayout passwordHolder;

    public final RelativeLayout blockingHolder;

    public final MyTextView blockingLabel;

    /**
     * Passed between blockingLabel and signatureHolder, away from mmsSettingsHolder, so the MMS
     * views are not grouped together in the parameter list.
     */
    public final MyAppCompatCheckbox mmsCheckbox;

    public final RelativeLayout signatureHolder;

    public final RelativeLayout notificationsHolder;

    public final MyTextView notificationsLabel;

    public final RelativeLayout quickReplyHolder;

    public final View quickReplyDivider;

    public final TextView quickReplyValue;

    public final LinearLayout linearSettings;

    public final RelativeLayout privacyHolder;

    public final MyTextView privacyLabel;

    public final RelativeLayout privateContactsHolder;

    public final MyTextView privateContactsLabel;

    public final RelativeLayout exportHolder;

    public final MyTextView exportLabel;

    public final RelativeLayout importHolder;

    public final MyTextView importLabel;

    public final RelativeLayout backupHolder;

    public final View backupDivider;

    /**
     * backupValue comes before backupLabel in the parameter list, the reverse of the
     * label-then-value order of the delivery reports row.
     */
    public final TextView backupValue;

    public final MyTextView backupLabel;

    public final RelativeLayout restoreHolder;

    /** Scroll view. */
    public final NestedScrollView scrollView;

    /**
     * topDivider with topValue and bottomDivider with bottomValue form two divider-and-value pairs
     * of identical types; keep the constructor order when changing them, since swaps are not
     * caught by the compiler.
     */
    public final View topDivider;

    public final TextView topValue;

    public final View bottomDivider;

    public final TextView bottomValue;

    public final RelativeLayout aboutHolder;

    public final RelativeLayout helpHolder;

    public final View helpDivider;

    /**
     * faqValue and faqTitle are both plain TextView and sit side by side in the parameter list,
     * with the title after the value.
     */
    public final View faqDivider;

    public final TextView faqValue;

    public final TextView faqTitle;

    public final MyAppCompatCheckbox autoDownloadCheckbox;

    public final RelativeLayout autoDownloadHolder;

    public final MyAppCompatCheckbox groupMessagesCheckbox;

    public final RelativeLayout groupMessagesHolder;

    public final MyAppCompatCheckbox unicodeCheckbox;

    public final RelativeLayout unicodeHolder;

    public final MyAppCompatCheckbox mmsAutoRetrieveCheckbox;

    public final RelativeLayout mmsAutoRetrieveHolder;

    public final MyTextView mmsAutoRetrieveLabel;

    /**
     * sizeLimitValueHolder is passed immediately after sizeLimitHolder; both are RelativeLayout,
     * so their order in the call is the only thing that tells them apart.
     */
    public final RelativeLayout sizeLimitHolder;

    public final RelativeLayout sizeLimitValueHolder;

    /** Toolbar. */
    public final MaterialToolbar toolbar;

    /**
     * A ConstraintLayout distinct from settingsContainer; both are constructor arguments of the
     * same type in different positions.
     */
    public final ConstraintLayout contentLayout;

    public final MyAppCompatCheckbox keepBackupCheckbox;

    public final RelativeLayout keepBackupHolder;

    public final MyAppCompatCheckbox lockScreenCheckbox;

    /**
     * For each checkbox row from autoDownload onward, the checkbox comes right before its holder
     * in the parameter list, ending with lockScreen and sharedPrefs.
     */
    public final RelativeLayout lockScreenHolder;

    public final MyAppCompatCheckbox sharedPrefsCheckbox;

    public final RelativeLayout sharedPrefsHolder;

    /**
     * Constructs an instance of the binding.
     *
     * @param root the root view.
     */
    public SettingsBinding(
            final CoordinatorLayout root,
            final MyAppCompatCheckbox enableDeliveryReportsCheckbox,
            final RelativeLayout customizeColorsHolder,
            final RelativeLayout messageSettingsHolder,
            final View divider,
            final ConstraintLayout settingsContainer,
            final MyTextView deliveryReportsLabel,
            final TextView deliveryReportsValue,
            final RelativeLayout mmsSettingsHolder,
            final CoordinatorLayout settingsCoordinator,
            final RelativeLayout passwordHolder,
            final RelativeLayout blockingHolder,
            final MyTextView blockingLabel,
            final MyAppCompatCheckbox mmsCheckbox,
            final RelativeLayout signatureHolder,
            final RelativeLayout notificationsHolder,
            final MyTextView notificationsLabel,
            final RelativeLayout quickReplyHolder,
            final View quickReplyDivider,
            final TextView quickReplyValue,
            final LinearLayout linearSettings,
            final RelativeLayout privacyHolder,
            final MyTextView privacyLabel,
            final RelativeLayout privateContactsHolder,
            final MyTextView privateContactsLabel,
            final RelativeLayout exportHolder,
            final MyTextView exportLabel,
            final RelativeLayout importHolder,
            final MyTextView importLabel,
            final RelativeLayout backupHolder,
            final View backupDivider,
            final TextView backupValue,
            final MyTextView backupLabel,
            final RelativeLayout restoreHolder,
            final NestedScrollView scrollView,
            final View topDivider,
            final TextView topValue,
            final View bottomDivider,
            final TextView bottomValue,
            final RelativeLayout aboutHolder,
            final RelativeLayout helpHolder,
            final View helpDivider,
            final View faqDivider,
            final TextView faqValue,
            final TextView faqTitle,
            final MyAppCompatCheckbox autoDownloadCheckbox,
            final RelativeLayout autoDownloadHolder,
            final MyAppCompatCheckbox groupMessagesCheckbox,
            final RelativeLayout groupMessagesHolder,
            final MyAppCompatCheckbox unicodeCheckbox,
            final RelativeLayout unicodeHolder,
            final RelativeLayout threadSettingsHolder,
            final MyAppCompatCheckbox mmsAutoRetrieveCheckbox,
            final RelativeLayout mmsAutoRetrieveHolder,
            final MyTextView mmsAutoRetrieveLabel,
            final RelativeLayout sizeLimitHolder,
            final RelativeLayout sizeLimitValueHolder,
            final MaterialToolbar toolbar,
            final ConstraintLayout contentLayout,
            final MyAppCompatCheckbox keepBackupCheckbox,
            final RelativeLayout keepBackupHolder,
            final MyAppCompatCheckbox lockScreenCheckbox,
            final RelativeLayout lockScreenHolder,
            final MyAppCompatCheckbox sharedPrefsCheckbox,
            final RelativeLayout sharedPrefsHolder) {
        // Every argument is stored unchanged with no null checks. The constructor is positional
        // with many arguments of one type, so a shifted argument compiles and only shows up as the
        // wrong view at run time; adding a view means adding a field, a parameter and an
        // assignment together.
        this.root = root;
        this.enableDeliveryReportsCheckbox = enableDeliveryReportsCheckbox;
        this.customizeColorsHolder = customizeColorsHolder;
        this.messageSettingsHolder = messageSettingsHolder;
        this.divider = divider;
        this.settingsContainer = settingsContainer;
        this.deliveryReportsLabel = deliveryReportsLabel;
        this.deliveryReportsValue = deliveryReportsValue;
        this.mmsSettingsHolder = mmsSettingsHolder;
        this.settingsCoordinator = settingsCoordinator;
        this.passwordHolder = passwordHolder;
        this.blockingHolder = blockingHolder;
        this.blockingLabel = blockingLabel;
        this.mmsCheckbox = mmsCheckbox;
        this.signatureHolder = signatureHolder;
        this.notificationsHolder = notificationsHolder;
        this.notificationsLabel = notificationsLabel;
        this.quickReplyHolder = quickReplyHolder;
        this.quickReplyDivider = quickReplyDivider;
        this.quickReplyValue = quickReplyValue;
        this.linearSettings = linearSettings;
        this.privacyHolder = privacyHolder;
        this.privacyLabel = privacyLabel;
        this.privateContactsHolder = privateContactsHolder;
        this.privateContactsLabel = privateContactsLabel;
        this.exportHolder = exportHolder;
        this.exportLabel = exportLabel;
        this.importHolder = importHolder;
        this.importLabel = importLabel;
        this.backupHolder = backupHolder;
        this.backupDivider = backupDivider;
        this.backupValue = backupValue;
        this.backupLabel = backupLabel;
        this.restoreHolder = restoreHolder;
        this.scrollView = scrollView;
        this.topDivider = topDivider;
        this.topValue = topValue;
        this.bottomDivider = bottomDivider;
        this.bottomValue = bottomValue;
        this.aboutHolder = aboutHolder;
        this.helpHolder = helpHolder;
        this.helpDivider = helpDivider;
        this.faqDivider = faqDivider;
        this.faqValue = faqValue;
        this.faqTitle = faqTitle;
        this.autoDownloadCheckbox = autoDownloadCheckbox;
        this.autoDownloadHolder = autoDownloadHolder;
        this.groupMessagesCheckbox = groupMessagesCheckbox;
        this.groupMessagesHolder = groupMessagesHolder;
        this.unicodeCheckbox = unicodeCheckbox;
        this.unicodeHolder = unicodeHolder;
        // Assigned in parameter order, not field order, which is why it appears here rather than
        // after messageSettingsHolder.
        this.threadSettingsHolder = threadSettingsHolder;
        this.mmsAutoRetrieveCheckbox = mmsAutoRetrieveCheckbox;
        this.mmsAutoRetrieveHolder = mmsAutoRetrieveHolder;
        this.mmsAutoRetrieveLabel = mmsAutoRetrieveLabel;
        this.sizeLimitHolder = sizeLimitHolder;
        this.sizeLimitValueHolder = sizeLimitValueHolder;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.keepBackupCheckbox = keepBackupCheckbox;
        this.keepBackupHolder = keepBackupHolder;
        this.lockScreenCheckbox = lockScreenCheckbox;
        this.lockScreenHolder = lockScreenHolder;
        this.sharedPrefsCheckbox = sharedPrefsCheckbox;
        this.sharedPrefsHolder = sharedPrefsHolder;
    }

    /**
     * Returns the outer coordinator, not settingsCoordinator or contentLayout.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
