/*
 * Flattens the contacts and their properties into a single RecyclerView list, with each contact
 * followed by its own properties. There is one view type, so binding restyles every row. Contact
 * rows are bold, have no label and respond to taps. Property rows use the normal typeface and show
 * a label when there is one.
 */
package cardadapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.VCardItemCallback
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.VCardViewerActivity
import models.VCardPropertyWrapper
import models.VCardWrapper

/** The vCard viewer's list: each contact's name (a tap calls [itemClick]), then its fields with their labels. */
class VCardViewerAdapter(
    private val activity: VCardViewerActivity,
    private val items: ArrayList<VCardWrapper>,
    private val itemClick: VCardItemCallback,
) : RecyclerView.Adapter<VCardViewerAdapter.ViewHolder>() {
    /**
     * The rows are built once, when the adapter is constructed. For example, contacts A with two
     * properties and B with one give five rows: A, A1, A2, B, B1.
     */
    private val rows: List<Any> = items.flatMap { listOf(it) + it.properties }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val value: TextView = view.findViewById(R.id.vcard_property_value)
        val label: TextView = view.findViewById(R.id.vcard_property_label)
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_vcard_property, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is VCardWrapper -> {
                holder.value.text = row.fullName
                // The typeface, label visibility and click listener are all set on every bind,
                // because a recycled holder may last have shown the other kind of row.
                holder.value.setTypeface(null, Typeface.BOLD)
                holder.label.visibility = View.GONE
                holder.itemView.setOnClickListener { itemClick(row) }
            }
            is VCardPropertyWrapper -> {
                holder.value.text = row.value
                holder.value.setTypeface(null, Typeface.NORMAL)
                holder.label.text = row.type
                holder.label.visibility = if (row.type.isEmpty()) View.GONE else View.VISIBLE
                // Clearing the listener stops a recycled contact row's tap from firing on a
                // property row.
                holder.itemView.setOnClickListener(null)
            }
        }
    }
}
