/*
 * A Runnable that holds three fixed fields and, each time run() is called, uses the integer kind
 * to pick one of several unrelated actions on target and arg. Some branches hand the pair straight
 * to a static helper of another class. Others do the work here: they add a provider to a
 * DeferredSet under its lock, complete a TaskCompletionSource with a Callable's outcome, or bind
 * the blocked-keyword list into ManageBlockedKeywordsActivity.
 */
package com.applovin.exoplayer2.b

import com.google.android.gms.tasks.TaskCompletionSource
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView
import com.simplemobiletools.smsmessenger.activities.ManageBlockedKeywordsActivity
import com.yandex.mobile.ads.impl.fg0
import com.yandex.mobile.ads.impl.g72
import com.yandex.mobile.ads.impl.il1
import com.yandex.mobile.ads.impl.u3_2
import com.yandex.mobile.ads.impl.y3_2

import callbacks.KeywordClickCallback
import components.DeferredSet
import java.util.concurrent.Callable
import extensions.ViewExtensions
import listadapters.BlockedKeywordsAdapter
import com.google.firebase.inject.Provider

/**
 * Each instance runs one fixed action chosen by kind, and target and arg must have the types that
 * branch casts to. A mismatch throws ClassCastException when run() executes, not when the object is
 * built.
 */
class f0_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Any kind outside 0 to 7, including negative values, takes the else branch to u3_2.b.
    when (this.kind) {
      0 -> g_2.a_2.b(this.target as g_2.a_2, this.arg as com.applovin.exoplayer2.c.e_2)
      1 -> com.applovin.exoplayer2.d.g_2.a_2.e(
        this.target as com.applovin.exoplayer2.d.g_2.a_2,
        this.arg as com.applovin.exoplayer2.d.g_2
      )
      2 -> {
        val deferredSet = this.target as DeferredSet<Any?>
        val provider = this.arg as Provider<Any?>
        // The null check and the add run under one lock on deferredSet, so another thread that
        // synchronizes on the same object cannot change actualSet between them.
        synchronized(deferredSet) {
          // until the backing set exists, providers are queued instead of resolved
          if (deferredSet.actualSet == null) {
            deferredSet.providers.add(provider)
          } else {
            // provider.get() is called while the lock is held, so the resolved value is in the set
            // before any other synchronized caller sees it.
            deferredSet.actualSet!!.add(provider.get())
          }
        }
      }
      3 -> {
        val computation = this.target as Callable<*>
        val taskSource = this.arg as TaskCompletionSource<Any?>
        // Any Exception thrown by call() fails the task instead of escaping run(); an Error is not
        // caught and still propagates.
        try {
          taskSource.setResult(computation.call())
        } catch (exception: Exception) {
          taskSource.setException(exception)
        }
      }
      4 -> {
        val activity = this.target as ManageBlockedKeywordsActivity
        val blockedKeywords = this.arg as Set<String>
        // The adapter gets a new ArrayList built from the set, so the list shows the keywords in
        // the set's iteration order.
        val keywords = ArrayList(blockedKeywords)
        val keywordsList: MyRecyclerView = activity.binding.manageBlockedKeywordsList
        val itemClick = KeywordClickCallback(activity)
        val adapter = BlockedKeywordsAdapter(activity, keywords, activity, keywordsList, itemClick)
        activity.binding.manageBlockedKeywordsList.adapter = adapter
        val placeholder: MyTextView = activity.binding.manageBlockedKeywordsPlaceholder
        // Both placeholders depend on the same blockedKeywords.isEmpty() test, so they always
        // switch together.
        ViewExtensions.setVisibleIf(placeholder, blockedKeywords.isEmpty())
        val placeholder2: MyTextView = activity.binding.manageBlockedKeywordsPlaceholder2
        ViewExtensions.setVisibleIf(placeholder2, blockedKeywords.isEmpty())
      }
      5 -> fg0.b(this.target as fg0, this.arg as String)
      6 -> g72.b(this.target as g72, this.arg as Map<*, *>)
      7 -> il1.k(this.target as il1, this.arg as il1.a_2)
      else -> u3_2.b(this.target as u3_2, this.arg as y3_2)
    }
  }
}
