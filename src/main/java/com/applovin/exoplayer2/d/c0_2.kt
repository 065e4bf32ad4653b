/*
 * Runs one of several deferred actions, chosen by `kind`, on two untyped arguments that `run`
 * casts to the types that action needs. A wrong argument type therefore fails with a
 * ClassCastException only when `run` executes, not when the object is built. Most kinds pass both
 * arguments straight to a static method. Kind 3 handles a new conversation list against the
 * adapter's current selection.
 */
package com.applovin.exoplayer2.d

import com.yandex.mobile.ads.impl.bh_2
import com.yandex.mobile.ads.impl.gp1
import com.yandex.mobile.ads.impl.il1
import com.yandex.mobile.ads.impl.ty0
import com.yandex.mobile.ads.impl.z5_2
import adapters.ConversationsAdapter
import helpers.MessagesHelper
import models.Conversation

class c0_2(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> g_2.a_2.f(
                first as g_2.a_2,
                second as g_2,
            )

            1 -> com.applovin.exoplayer2.m.n_2.a_2.a(
                first as com.applovin.exoplayer2.m.n_2.a_2,
                second as Exception,
            )

            2 -> com.monetization.ads.exo.drm.f_2.a_2.f(
                first as com.monetization.ads.exo.drm.f_2.a_2,
                second as com.monetization.ads.exo.drm.f_2,
            )

            3 -> {
                // Items are matched against adapter.selectedKeys by hashCode only, so equal-hash
                // items count as known.
                val newList = first as List<Conversation>
                val adapter = second as ConversationsAdapter

                // Reset when none of the new items is already known to the adapter
                val size = newList.any { item ->
                    val hashCode = item.hashCode()
                    adapter.selectedKeys.contains(hashCode)
                }
                // An empty list also takes this branch, because `any` on an empty list is false.
                // Returning here skips `submitList`, so the adapter keeps its previous items.
                if (!size) {
                    MessagesHelper.refreshMessages()
                    adapter.clearSelection()
                    return
                }

                // Reached only when at least one new item matched a selected key.
                adapter.submitList(newList)
                if (newList.isEmpty()) {
                    MessagesHelper.refreshMessages()
                }
            }

            // Kinds 4 and 5 are listed explicitly. Every other value, including negatives, goes to
            // `ty0.b`.
            4 -> bh_2.b(first as bh_2, second as z5_2)
            5 -> il1.l(first as il1, second as il1.a_2)
            else -> ty0.b(first as ty0, second as gp1)
        }
    }
}
