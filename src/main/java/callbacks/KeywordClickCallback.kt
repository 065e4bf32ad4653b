package callbacks

import com.simplemobiletools.smsmessenger.activities.ManageBlockedKeywordsActivity

/** The Delete of a blocked keyword's menu: the keyword is no longer blocked. */
class KeywordClickCallback(private val activity: ManageBlockedKeywordsActivity) : (String) -> Unit {
    /**
     * Removes exactly the keyword the menu was opened for.
     */
    override fun invoke(keyword: String) = activity.removeBlockedKeyword(keyword)
}
