package app.vcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.view.View
import app.databinding.VcardBinding
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.VCardViewerActivity
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.parameter.TelephoneType
import ezvcard.property.Telephone
import vcard.writer.VCardReader
import java.io.File
import java.io.FileOutputStream

/** The MIME type of a vCard attachment. */
const val VCARD_MIMETYPE = "text/x-vcard"

/** The vCards of the file at [uri], in any version. */
fun readVCards(context: Context, uri: Uri): List<VCard> =
    context.contentResolver.openInputStream(uri)!!.reader().use { VCardReader(it, VCardVersion.V2_1).readAll() }

/**
 * Writes the phone's contact [contactUri] (as the contact picker returns it) as a .vcf file in the
 * cache, with its name and phone numbers, and returns the file's URI: the attachment.
 */
fun Context.writeContactVCard(contactUri: Uri): Uri {
    val card = VCard()
    val columns = arrayOf(Data.MIMETYPE, Data.DATA1, Data.DATA2)
    // The contact id is the URI's last path segment. All data rows of that contact are read.
    contentResolver.query(Data.CONTENT_URI, columns, "${Data.CONTACT_ID} = ?", arrayOf(contactUri.lastPathSegment), null)?.use { cursor ->
        while (cursor.moveToNext()) {
            // Indexes follow [columns]: 0 is the MIME type, 1 the value, 2 the phone type. Rows of
            // other MIME types are skipped.
            when (cursor.getString(0)) {
                // A later name row replaces an earlier one.
                StructuredName.CONTENT_ITEM_TYPE -> card.setFormattedName(cursor.getString(1))
                Phone.CONTENT_ITEM_TYPE -> card.addTelephoneNumber(Telephone(cursor.getString(1)).apply {
                    // Phone types other than these three add no type to the number.
                    when (cursor.getInt(2)) {
                        Phone.TYPE_MOBILE -> types.add(TelephoneType.CELL)
                        Phone.TYPE_HOME -> types.add(TelephoneType.HOME)
                        Phone.TYPE_WORK -> types.add(TelephoneType.WORK)
                    }
                })
            }
        }
    }
    // Anything but letters, digits, space, dot, underscore and hyphen becomes "_", so "Ann/Bo"
    // gives "Ann_Bo.vcf". A card with no name gives "contact.vcf".
    val name = VCardNames.displayName(card).ifEmpty { "contact" }.replace(Regex("[^\\p{L}\\p{N} ._-]"), "_")
    // Two contacts with the same name write to the same file; the later one overwrites it.
    val file = File(cacheDir, "attachments/$name.vcf").apply { parentFile!!.mkdirs() }
    FileOutputStream(file).use { VcfWriter(arrayListOf(card)).write(it) }
    return Uri.fromFile(file)
}

/**
 * Shows the vCard attachment [uri] in its row: the first contact's name, its number or how many
 * contacts follow, and "view contact details", which opens them in the vCard viewer.
 */
fun VcardBinding.setupVCardPreview(activity: Activity, uri: Uri) {
    // The file is read on this thread each time a preview is set up.
    val cards = readVCards(activity, uri)
    titleView.text = cards.firstOrNull()?.let { VCardNames.displayName(it) } ?: ""
    // With three contacts the string gets 2, the number of contacts after the first.
    subtitleView.text = if (cards.size > 1) {
        activity.getString(R.string.and_other_contacts, cards.size - 1)
    } else {
        cards.firstOrNull()?.telephoneNumbers?.firstOrNull()?.text ?: ""
    }
    // The subtitle is hidden when there is no card, or when a single card has no number.
    subtitleView.visibility = if (subtitleView.text.isEmpty()) View.GONE else View.VISIBLE
    detailsView.setOnClickListener {
        activity.startActivity(Intent(activity, VCardViewerActivity::class.java).putExtra(VCardViewerActivity.EXTRA_VCARD_URI, uri.toString()))
    }
}
