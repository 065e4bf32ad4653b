/*
 * Inflates the vCard viewer layout without a parent and keeps its root and contacts list for
 * callers.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.simplemobiletools.smsmessenger.R

/** The vCard viewer's views (`activity_vcard_viewer`). */
class ActivityVcardViewerBinding(private val rootView: View, @JvmField val contactsList: RecyclerView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityVcardViewerBinding {
            val root = inflater.inflate(R.layout.activity_vcard_viewer, null)
            // contactsList is a plain JVM field through @JvmField, so Java callers read it without
            // a getter.
            return ActivityVcardViewerBinding(root, root.findViewById(R.id.contacts_list))
        }
    }
}
