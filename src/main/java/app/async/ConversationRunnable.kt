/*
 * Dispatches on kind to four actions that use a target and two extra arguments, each cast to the
 * type its branch needs; kind 1 replaces one conversation in an adapter's list, and kinds 2 and
 * above pass their arguments to helpers.
 */
package app.async

import adapters.ConversationsAdapter
import java.io.File
import models.Conversation

class ConversationRunnable(
    val kind: Int,
    val target: Any,
    val extra: Any,
    val extra2: Any
) : Runnable {
    override fun run() {
        when (kind) {

            0 -> {
                val query = extra as c5.e_2
                query.a()
                // The interceptor callback is never set on this path.
                throw NullPointerException()
            }

            1 -> {
                val adapter = target as ConversationsAdapter
                val conversation = extra as Conversation
                val updatedConversation = extra2 as Conversation
                adapter.finishActMode()

                // Copies currentList so the adapter gets a new list; conversation must be present,
                // since indexOf returns -1 otherwise and the assignment throws. With [A, B, C] and
                // B, index 1 gives [A, B', C].
                val current = adapter.currentList.toMutableList()
                val index = current.indexOf(conversation)
                current[index] = updatedConversation
                adapter.updateConversations(current, null)
            }

            2 -> {
                val downloadListener = target as com.vungle.ads.internal.downloader.a_2.a_3
                val request = extra as com.vungle.ads.internal.downloader.d_2
                val file = extra2 as File
                com.vungle.ads.internal.load.h_2.b.a(downloadListener, request, file)
            }

            else -> {
                val path = target as String
                val util = extra as com.vungle.ads.internal.util.h_2
                val callback = extra2 as hk.l_2
                com.vungle.ads.internal.util.h_2.a(path, util, callback)
            }
        }
    }
}
