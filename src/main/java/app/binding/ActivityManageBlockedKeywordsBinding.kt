/*
 * Inflates the blocked-keywords layout without a parent and looks up its list and two placeholders
 * once, so callers use typed fields instead of repeated id lookups.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView
import com.simplemobiletools.smsmessenger.R

/** The blocked keywords screen's views (`activity_manage_blocked_keywords`). */
class ActivityManageBlockedKeywordsBinding(
    private val rootView: View,
    val manageBlockedKeywordsList: MyRecyclerView,
    val manageBlockedKeywordsPlaceholder: MyTextView,
    val manageBlockedKeywordsPlaceholder2: MyTextView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityManageBlockedKeywordsBinding {
            // If an id isn't in the layout, findViewById returns null, and passing that into a
            // non-null constructor parameter fails at once.
            val root = inflater.inflate(R.layout.activity_manage_blocked_keywords, null)
            return ActivityManageBlockedKeywordsBinding(
                root, root.findViewById(R.id.manage_blocked_keywords_list), root.findViewById(R.id.manage_blocked_keywords_placeholder),
                root.findViewById(R.id.manage_blocked_keywords_placeholder_2),
            )
        }
    }
}
