/*
 * Shows a fixed list of found conversations, each row with its title, snippet and date, and opens
 * that conversation's thread on tap. The list is taken once at construction and never changed
 * here.
 */
package adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultBinding
import app.cache.SmsUtils
import com.simplemobiletools.smsmessenger.R
import extensions.openThread
import models.Conversation

/** The rows of the messages a search found; a tap opens the message's thread. */
class SearchResultsAdapter(val activity: Activity, val results: List<Conversation>) : RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {
    override fun getItemCount() = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SearchResultBinding.bind(activity.layoutInflater.inflate(R.layout.item_search_result, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = results[position]
        holder.binding.titleView.text = result.title
        holder.binding.snippetView.text = result.snippet
        // Unlike the calls in the conversation list and the thread, the date is formatted here
        // with the last flag set to true.
        holder.binding.dateView.text = SmsUtils.formatDate(activity, result.date, false, true)
        holder.itemView.setOnClickListener { activity.openThread(result) }
    }

    class ViewHolder(val binding: SearchResultBinding) : RecyclerView.ViewHolder(binding.root)
}
