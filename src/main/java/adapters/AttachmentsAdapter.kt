/*
 * Shows the attachments of a message being written as RecyclerView rows, and lets each file row
 * remove itself from the mutable list the caller passed in. A vCard attachment gets a contact
 * preview row, and any other mimetype gets a file row with its name and size. getItemViewType
 * picks between the two, and onCreateViewHolder inflates the matching layout. The top-level
 * attachmentView builds the same two kinds of row outside a RecyclerView, one attachment at a
 * time, and both paths fill file rows through setupFile.
 */
package adapters

import android.app.Activity
import android.text.format.Formatter
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ContentBinding
import app.binding.FileItemBinding
import app.binding.FileItemContainerBinding
import app.databinding.VcardBinding
import app.vcard.VCARD_MIMETYPE
import app.vcard.setupVCardPreview
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.models.Attachment

/** The attachments of the message being written; a file's remove button takes it off and runs [onRemoved]. */
class AttachmentsAdapter(val activity: Activity, val attachments: MutableList<Attachment>, val onRemoved: () -> Unit) :
    RecyclerView.Adapter<AttachmentsAdapter.ViewHolder>() {
    override fun getItemCount() = attachments.size

    /**
     * Only an exact match on VCARD_MIMETYPE gives VCARD, so onBindViewHolder can rely on the
     * binding's class to match the attachment.
     */
    override fun getItemViewType(position: Int) = if (attachments[position].mimetype == VCARD_MIMETYPE) VCARD else FILE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == VCARD) return ViewHolder(VcardBinding.bind(activity.layoutInflater.inflate(R.layout.item_attachment_vcard, parent, false)))
        // The document row is bound in two parts, the file item and the remove button, both found
        // inside one ConstraintLayout root.
        val root = activity.layoutInflater.inflate(R.layout.item_attachment_document, parent, false) as ConstraintLayout
        return ViewHolder(FileItemContainerBinding(root, FileItemBinding.bind(root.findViewById(R.id.document_file)), ContentBinding.bind(root.findViewById(R.id.document_remove))))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attachment = attachments[position]
        when (val binding = holder.binding) {
            is VcardBinding -> binding.setupVCardPreview(activity, attachment.uri)
            is FileItemContainerBinding -> {
                binding.fileItem.setupFile(activity, attachment)
                binding.contentBinding.removeAttachmentButton.setOnClickListener {
                    // The position is read when the button is clicked, not captured at bind time,
                    // so after an earlier row is removed the click still takes this row's
                    // attachment out of the caller's list.
                    attachments.removeAt(holder.bindingAdapterPosition)
                    // Every row is rebound because all later positions shift by one; onRemoved
                    // then lets the owner react to the shorter list.
                    notifyDataSetChanged()
                    onRemoved()
                }
            }
        }
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val FILE = 0
        const val VCARD = 1
    }
}

/** The row of [attachment] in a message: a vCard's contact, or a file's name and size. */
fun attachmentView(activity: Activity, parent: ViewGroup, attachment: Attachment): ViewBinding = if (attachment.mimetype == VCARD_MIMETYPE) {
    // A vCard row gets its preview at once; other rows use the plain file layout, which has no
    // remove button.
    VcardBinding.bind(activity.layoutInflater.inflate(R.layout.item_attachment_vcard, parent, false)).apply { setupVCardPreview(activity, attachment.uri) }
} else {
    FileItemBinding.bind(activity.layoutInflater.inflate(R.layout.item_file, parent, false)).apply { setupFile(activity, attachment) }
}

private fun FileItemBinding.setupFile(activity: Activity, attachment: Attachment) {
    filename.text = attachment.uri.lastPathSegment
    // A failure to open the descriptor, or a null result through !!, raises an exception, and
    // runCatching turns either into an empty size text.
    fileSize.text = runCatching {
        activity.contentResolver.openAssetFileDescriptor(attachment.uri, "r")!!.use { Formatter.formatShortFileSize(activity, it.length) }
    }.getOrDefault("")
}
