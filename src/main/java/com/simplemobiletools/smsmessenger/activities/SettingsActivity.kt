/*
 * Shows the settings screen. It binds its views by id into one SettingsBinding and opens the color
 * customization screen. It offers a choice between the blocked numbers and blocked keywords
 * screens, and ties three checkboxes each to a boolean preference. Each checkbox reads its stored
 * value once, at creation, and writes every change back at once, so the preferences, not the
 * views, hold the state.
 */
package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.SettingsBinding
import com.simplemobiletools.commons.views.MyAppCompatCheckbox
import com.simplemobiletools.smsmessenger.R
import settings.PreferencesProvider
import ui.listeners.ClickActionListener

/** The settings: the sending options that the thread reads, and the ways to the customization and blocking screens. */
class SettingsActivity : BaseActivity() {
    /**
     * Assigned in onCreate after the layout is set, since the views it holds exist only from then
     * on.
     */
    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_settings)
        // The views are passed by position, so each must sit where the SettingsBinding constructor
        // expects it.
        binding = SettingsBinding(
            findViewById(R.id.root), findViewById(R.id.enable_delivery_reports_checkbox),
            findViewById(R.id.customize_colors_holder), findViewById(R.id.message_settings_holder),
            findViewById(R.id.divider), findViewById(R.id.settings_container),
            findViewById(R.id.delivery_reports_label), findViewById(R.id.delivery_reports_value),
            findViewById(R.id.mms_settings_holder), findViewById(R.id.settings_coordinator),
            findViewById(R.id.password_holder), findViewById(R.id.blocking_holder), findViewById(R.id.blocking_label),
            findViewById(R.id.mms_checkbox), findViewById(R.id.signature_holder),
            findViewById(R.id.notifications_holder), findViewById(R.id.notifications_label),
            findViewById(R.id.quick_reply_holder), findViewById(R.id.quick_reply_divider),
            findViewById(R.id.quick_reply_value), findViewById(R.id.linear_settings), findViewById(R.id.privacy_holder),
            findViewById(R.id.privacy_label), findViewById(R.id.private_contacts_holder),
            findViewById(R.id.private_contacts_label), findViewById(R.id.export_holder),
            findViewById(R.id.export_label), findViewById(R.id.import_holder), findViewById(R.id.import_label),
            findViewById(R.id.backup_holder), findViewById(R.id.backup_divider), findViewById(R.id.backup_value),
            findViewById(R.id.backup_label), findViewById(R.id.restore_holder), findViewById(R.id.scroll_view),
            findViewById(R.id.top_divider), findViewById(R.id.top_value), findViewById(R.id.bottom_divider),
            findViewById(R.id.bottom_value), findViewById(R.id.about_holder), findViewById(R.id.help_holder),
            findViewById(R.id.help_divider), findViewById(R.id.faq_divider), findViewById(R.id.faq_value),
            findViewById(R.id.faq_title), findViewById(R.id.auto_download_checkbox),
            findViewById(R.id.auto_download_holder), findViewById(R.id.group_messages_checkbox),
            findViewById(R.id.group_messages_holder), findViewById(R.id.unicode_checkbox),
            findViewById(R.id.unicode_holder), findViewById(R.id.thread_settings_holder),
            findViewById(R.id.mms_auto_retrieve_checkbox), findViewById(R.id.mms_auto_retrieve_holder),
            findViewById(R.id.mms_auto_retrieve_label), findViewById(R.id.size_limit_holder),
            findViewById(R.id.size_limit_value_holder), findViewById(R.id.toolbar), findViewById(R.id.content_layout),
            findViewById(R.id.keep_backup_checkbox), findViewById(R.id.keep_backup_holder),
            findViewById(R.id.lock_screen_checkbox), findViewById(R.id.lock_screen_holder),
            findViewById(R.id.shared_prefs_checkbox), findViewById(R.id.shared_prefs_holder)
        )
        binding.toolbar.setNavigationOnClickListener(ClickActionListener(this, 2))
        binding.customizeColorsHolder.setOnClickListener { startActivity(Intent(this, CustomizationActivity::class.java)) }
        // The blocking row opens a dialog with two buttons, positive for blocked numbers and
        // neutral for blocked keywords. Either button starts its screen and closes the dialog.
        binding.blockingHolder.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.manage_blocking)
                .setPositiveButton(R.string.blocked_numbers) { _, _ -> startActivity(Intent(this, BlockedNumbersActivity::class.java)) }
                .setNeutralButton(R.string.blocked_keywords) { _, _ -> startActivity(Intent(this, ManageBlockedKeywordsActivity::class.java)) }
                .show()
        }
        // Delivery reports have no holder row, so only a tap on the checkbox itself changes them.
        setupCheckbox(binding.enableDeliveryReportsCheckbox, null, "enable_delivery_reports")
        // Every key here reads as false until the user first changes it.
        setupCheckbox(binding.mmsCheckbox, binding.mmsSettingsHolder, "send_long_message_mms")
        setupCheckbox(binding.groupMessagesCheckbox, binding.groupMessagesHolder, "send_group_message_mms")
    }

    /** Shows the preference [key] on [checkbox] and keeps it as the checkbox changes; a tap on [holder] toggles it. */
    private fun setupCheckbox(checkbox: MyAppCompatCheckbox, holder: View?, key: String) {
        // Fetched once per checkbox, and the listener below keeps using this same preferences
        // object.
        val prefs = PreferencesProvider.get(this).sharedPreferences
        // The value is set before the listener is attached, so loading the stored value does not
        // write it back.
        checkbox.isChecked = prefs.getBoolean(key, false)
        // apply() updates the value in memory at once and writes it to storage in the background.
        checkbox.setOnCheckedChangeListener { _, isChecked -> prefs.edit().putBoolean(key, isChecked).apply() }
        // toggle() fires the change listener, so a tap on the row is saved the same way as a tap
        // on the box.
        holder?.setOnClickListener { checkbox.toggle() }
    }
}
