/*
 * Checks the app's vCard handling under Robolectric in three parts. It parses a multi-contact file
 * into the viewer's rows, writes a picked contact out as a vCard and previews it as an attachment,
 * and asks for folder access through the document-tree picker. The viewer helper builds
 * VCardViewerActivity, passing a file URI as a string extra when one is given, and settles its
 * background loading. The attachment test registers Start's phone stores first, because writing
 * the vCard reads the contact back from the contacts provider.
 */
package com.simplemobiletools.smsmessenger

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.VcardBinding
import app.vcard.setupVCardPreview
import app.vcard.writeContactVCard
import com.applovin.exoplayer2.b.i0_2
import com.simplemobiletools.smsmessenger.activities.VCardViewerActivity
import com.simplemobiletools.smsmessenger.host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.PreferencesProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VCardAppTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun viewer(uri: Uri?): VCardViewerActivity {
        val intent = Intent(app, VCardViewerActivity::class.java)
        // With a null URI no extra is set. The later tests use such a viewer only as an activity
        // to host dialogs, previews and started intents.
        uri?.let { intent.putExtra(VCardViewerActivity.EXTRA_VCARD_URI, it.toString()) }
        return Robolectric.buildActivity(VCardViewerActivity::class.java, intent).setup().get().also { Start.settle() }
    }

    @Test
    fun theViewerListsEachContactWithItsLabelledFields() {
        // The date-format preference decides how dates are shown: BDAY 1990-03-15 becomes
        // 15/03/1990 and ANNIVERSARY 20100612 becomes 12/06/2010.
        PreferencesProvider.get(app).sharedPreferences.edit().putString("date_format", "dd/MM/yyyy").commit()
        val file = File(app.cacheDir, "contacts.vcf")
        // The file holds three cards in versions 3.0, 2.1 and 4.0 with CRLF line ends. Ann Lee's
        // two numbers yield a single row, +15550100 labelled Mobile. ORG's two parts are joined
        // with a comma, N:Roe;Bob reads as Bob Roe, and TITLE gets no row.
        file.writeText(
            "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Lee\r\nTEL;TYPE=CELL:+1 555-0100\r\nTEL;TYPE=HOME:+15550100\r\nEMAIL;TYPE=WORK:ann@example.com\r\n" +
                "ORG:Acme;Sales\r\nBDAY:1990-03-15\r\nNOTE:Met at work\r\nTITLE:Boss\r\nEND:VCARD\r\n" +
                "BEGIN:VCARD\r\nVERSION:2.1\r\nN:Roe;Bob\r\nTEL;HOME:555-0111\r\nEND:VCARD\r\n" +
                "BEGIN:VCARD\r\nVERSION:4.0\r\nFN:Cy\r\nANNIVERSARY:20100612\r\nEND:VCARD\r\n"
        )
        val activity = viewer(Uri.fromFile(file))
        val list = activity.binding.contactsList
        val adapter = list.adapter!!
        // Each row is created and bound by hand rather than laid out by the list. Only the visible
        // value and label texts are joined, so a name row without a label reads as the name alone.
        val rows = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            val texts = listOf(R.id.vcard_property_value, R.id.vcard_property_label).map { holder.itemView.findViewById<TextView>(it) }
            texts.filter { it.visibility == TextView.VISIBLE }.joinToString(" / ") { it.text }
        }
        assertEquals(
            listOf(
                "Ann Lee", "+15550100 / Mobile", "ann@example.com / Work", "Acme, Sales / Work", "15/03/1990 / Birthday", "Met at work / Notes",
                "Bob Roe", "5550111 / Home", "Cy", "12/06/2010 / Anniversary",
            ),
            rows,
        )

        // Tapping the first row, the contact's name, starts an insert-contact screen filled with
        // the name, the first phone and the email.
        val holder = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }
        holder.itemView.performClick()
        val insert = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Ann Lee", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("+15550100", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals("ann@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
    }

    @Test
    fun aPickedContactBecomesAVCardAttachment() {
        // writeContactVCard reads the contact from the contacts provider, so the stores are
        // registered and Ann Lee becomes contact 1.
        Start.registerPhoneStores()
        Start.addPhoneData(app, listOf("contact:Ann Lee=+1 555 0100"))
        val uri = app.writeContactVCard(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1"))
        // The written file ends with CRLF, so splitting on it leaves a trailing empty string. The
        // number keeps its spaces as stored.
        assertEquals(
            listOf("BEGIN:VCARD", "VERSION:3.0", "PRODID:ez-vcard 0.11.3", "FN:Ann Lee", "TEL;TYPE=cell:+1 555 0100", "END:VCARD", ""),
            File(uri.path!!).readText().split("\r\n"),
        )

        // A viewer with no URI serves only as the context for inflating the attachment layout and
        // as the activity whose started intents are read.
        val activity = viewer(null)
        val binding = VcardBinding.bind(LayoutInflater.from(activity).inflate(R.layout.item_attachment_vcard, null))
        binding.setupVCardPreview(activity, uri)
        assertEquals(1, binding.kind)
        // The preview shows the contact's name and number. Tapping details opens the viewer on the
        // same URI, passed as a string extra.
        assertEquals("Ann Lee", binding.titleView.text.toString())
        assertEquals("+1 555 0100", binding.subtitleView.text.toString())
        binding.detailsView.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(VCardViewerActivity::class.java.name, details.component!!.className)
        assertEquals(uri.toString(), details.getStringExtra(VCardViewerActivity.EXTRA_VCARD_URI))
    }

    @Test
    fun folderAccessAsksForTheFolderOpensThePickerThereAndKeepsTheGrant() {
        val activity = viewer(null)
        val path = Environment.getExternalStorageDirectory().absolutePath + "/Download"
        // Running i0_2 with 1, the activity and a path under external storage opens a dialog that
        // names the folder as Internal storage/Download.
        i0_2(1, activity, path).run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.grant_folder_access, "Internal storage/Download"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Agreeing opens the document-tree picker at that folder's document. The tree URI it
        // returns is kept as a persisted permission.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Start.settle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val initial = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download")
        assertEquals(initial, picker.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI))
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Download")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        assertTrue(activity.contentResolver.persistedUriPermissions.any { it.uri == tree })

        // After the dialog record is reset and the activity is finishing, a call for a path on
        // another volume shows no dialog.
        ShadowDialog.reset()
        activity.finish()
        i0_2(1, activity, "/storage/1234-5678/Music").run()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
