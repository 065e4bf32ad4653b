/*
 * A Runnable that uses the integer kind to choose one fixed action on target and arg. Some
 * branches only forward the pair to static helpers of other classes. Kind 1 opens a folder-access
 * PermissionDialog for a path, but only while the activity is still alive. Kind 2 turns a list of
 * parsed VCards into display wrappers and installs them as the contacts list adapter of
 * VCardViewerActivity.
 */
package com.applovin.exoplayer2.b

import android.telephony.PhoneNumberUtils
import android.text.format.DateFormat

import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.VCardViewerActivity
import com.vungle.ads.VungleError
import com.vungle.ads.j_2
import com.yandex.mobile.ads.impl.ad1
import com.yandex.mobile.ads.impl.mh0
import com.yandex.mobile.ads.impl.si0
import com.yandex.mobile.ads.impl.uh1
import com.yandex.mobile.ads.impl.vf0
import com.yandex.mobile.ads.impl.z5_2

import activities.BaseActivity
import app.vcard.VCardNames
import callbacks.VCardItemCallback
import cardadapters.VCardViewerAdapter
import dialogs.PermissionDialog
import extensions.ContextExtensions
import extensions.SafDialogCallback
import extensions.StorageExtensions
import models.VCardPropertyWrapper
import models.VCardWrapper
import settings.ConfigExtensions
import ezvcard.VCard
import ezvcard.property.Anniversary
import ezvcard.property.Birthday
import ezvcard.property.Note
import ezvcard.property.Organization
import ezvcard.property.Telephone
import ezvcard.property.TextProperty
import vcardsupport.SupportedProperties

/**
 * Each instance runs one fixed action chosen by kind, and target and arg must match the casts in that
 * branch.
 */
class i0_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Any kind outside 0 to 5, including negative values, falls to vf0.t.
    when (this.kind) {
      0 -> g_2.a_2.j(this.target as g_2.a_2, this.arg as Exception)
      1 -> {
        val activity = this.target as BaseActivity
        val path = this.arg as String
        // If the activity is destroyed or finishing, the runnable does nothing and shows no
        // dialog.
        if (!activity.isDestroyed && !activity.isFinishing) {
          // The message is built from two inputs: the storage root resolved for path and the path
          // itself.
          val message = ContextExtensions.formatPath(activity, StorageExtensions.getStorageRoot(activity, path), path)
          val mode = PermissionDialog.Mode.FolderAccess(message)
          val callback = SafDialogCallback(activity, path)
          PermissionDialog(activity, mode, callback)
        }
      }
      2 -> {
        val activity = this.target as VCardViewerActivity
        val cards = this.arg as List<VCard>
        // Each card maps to exactly one VCardWrapper, so items keeps the size and order of cards.
        val items = cards.map { card ->
          val properties = card.properties
          // The filter compares exact runtime classes with javaClass, so a subclass of a listed
          // class is dropped unless that subclass is listed too.
          val wrappers = properties
            .filter { SupportedProperties.classes.contains(it.javaClass) }
            .map { property ->
              when (property) {
                is Telephone -> {
                  // The number is normalized before it becomes the value, so "555-1234" and
                  // "5551234" both become "5551234" and collapse in the later distinctBy.
                  val number = PhoneNumberUtils.normalizeNumber(property.text)
                  VCardPropertyWrapper(number, VCardPropertyWrapper.Labels.getLabel(activity, property), property)
                }
                is Organization -> {
                  // joinToString uses the default ", " separator, so the values ["A", "B"] become
                  // "A, B".
                  val value = property.values.joinToString()
                  VCardPropertyWrapper(value, activity.getString(R.string.work), property)
                }
                is Birthday -> {
                  // The date is formatted with the date-format pattern from the app config, so the
                  // text changes when that setting changes.
                  val value = DateFormat.format(ConfigExtensions.getConfig(activity).dateFormat, property.date).toString()
                  VCardPropertyWrapper(value, activity.getString(R.string.birthday), property)
                }
                is Anniversary -> {
                  val value = DateFormat.format(ConfigExtensions.getConfig(activity).dateFormat, property.date).toString()
                  VCardPropertyWrapper(value, activity.getString(R.string.anniversary), property)
                }
                is Note -> {
                  // The cast throws ClassCastException if the note's value is not a String.
                  val value = property.value as String
                  VCardPropertyWrapper(value, activity.getString(R.string.notes), property)
                }
                is TextProperty -> {
                  val value = property.value as String
                  VCardPropertyWrapper(value, VCardPropertyWrapper.Labels.getLabel(activity, property), property)
                }
                else -> VCardPropertyWrapper("", "", property)
              }
            }
            // only the first entry for each shown value is kept
            .distinctBy { it.value }
          VCardWrapper(card, VCardNames.displayName(card), wrappers)
        }
        val adapter = VCardViewerAdapter(activity, ArrayList(items), VCardItemCallback(activity))
        activity.binding.contactsList.adapter = adapter
      }
      3 -> j_2.a.f(this.target as com.vungle.ads.j_2, this.arg as VungleError)
      4 -> ad1.f(this.target as ad1, this.arg as uh1)
      5 -> si0.b(this.target as si0, this.arg as z5_2)
      else -> vf0.t(this.target as Set<*>, this.arg as mh0)
    }
  }
}
