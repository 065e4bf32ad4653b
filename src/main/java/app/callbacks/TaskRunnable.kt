/*
 * Runs one of several deferred actions, chosen by kind, against a single target whose type must
 * match what that branch casts it to; any kind outside 0 to 6 falls to the fade-in branch. The
 * largest branch, kind 1, is a semantics diff pass: it lays out the view, compares each current
 * semantics node with the copy saved on the previous pass, and sends accessibility and
 * content-capture events for each changed property. It also tracks panes appearing and
 * disappearing, then replaces the saved copies and clears the pending-sync flag so the next pass
 * diffs against this one. The other branches are short calls on their targets.
 */
package app.callbacks

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.contentcapture.ContentCaptureSession
import capture.ContentCaptureHelper
import collection.CompactSet
import com.applovin.exoplayer2.t0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.simplemobiletools.smsmessenger.activities.MainActivity
import com.vungle.ads.t_2
import extensions.beGone
import platform.AccessibilityDelegate
import platform.AccessibilityHelpers
import platform.ScrollChangeTask
import platform.ScrollObserver
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import text.TextRange

/**
 * kind is fixed at construction, so an instance runs the same branch every time it is run.
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Clears the view model's awaiting-result flag and nothing else.
            0 -> {
                (target as PromptFragment).viewModel.awaitingResult = false
                return
            }
            1 -> {
                val delegate = target as AccessibilityDelegate
                // Layout is forced first so the semantics tree read below reflects pending layout
                // changes; without it the diff could read stale nodes.
                delegate.view.measureAndLayout(true)
                val accessibilityEnabled = delegate.isAccessibilityEnabled()
                val ownerView = delegate.view
                // Structure events and content capture each compare the current root with the root
                // copy saved at the end of the previous pass, and each runs only when its own
                // check reports it enabled.
                if (accessibilityEnabled) {
                    delegate.sendStructureChangeEvents(ownerView.semanticsOwner.rootNode, delegate.previousRoot)
                }
                if (delegate.isContentCaptureEnabled()) {
                    delegate.updateContentCapture(ownerView.semanticsOwner.rootNode, delegate.previousRoot)
                }
                val currentNodes = delegate.currentNodes
                val scrollObservers = delegate.scrollObservers
                // The old observers are copied and the live list emptied, so only nodes that still
                // have a scroll range entry in this pass get an observer back; observers of every
                // other node are dropped.
                val oldScrollObservers = ArrayList(scrollObservers)
                scrollObservers.clear()
                val previousNodes = delegate.previousNodes
                // Only ids present in both the current and previous maps are compared; a node new
                // in this pass has no baseline and is skipped here, though it still gets a saved
                // copy at the end.
                for (id in currentNodes.keys) {
                    val previous = previousNodes[id] ?: continue
                    // The non-null assertion relies on id coming from this same map's keys.
                    val node = currentNodes[id]?.node!!
                    val config = node.unmergedConfig
                    var changed = false
                    val previousConfig = previous.config
                    // changed records whether a generic content-change event is owed for this
                    // node; branches that send their own specific events do not set it.
                    for (entry in config) {
                        val horizontalRange = SemanticsProperties.HorizontalScrollAxisRange
                        val isScrollChange: Boolean
                        // A scroll range entry reuses the observer from the last pass when one
                        // exists; otherwise a new observer is made and the entry is processed even
                        // if its value is unchanged, so a fresh observer always gets its ranges
                        // filled in below.
                        if (entry.key != horizontalRange
                                && entry.key != SemanticsProperties.VerticalScrollAxisRange) {
                            isScrollChange = false
                        } else {
                            var observer = AccessibilityHelpers.findScrollObserver(id, oldScrollObservers)
                            if (observer != null) {
                                isScrollChange = false
                            } else {
                                observer = ScrollObserver(id, scrollObservers)
                                isScrollChange = true
                            }
                            scrollObservers.add(observer)
                        }
                        // Every other entry is handled only when its value differs from the
                        // previous config; a key missing from the previous config reads as null
                        // and so counts as a difference.
                        if (isScrollChange || entry.value != previousConfig.getOrNull(entry.key)) {
                            val key = entry.key
                            val textKey = SemanticsProperties.Text
                            val isTextKey = key == textKey
                            val semanticsId = node.id
                            // For text, only the first element of each list is compared, and only
                            // content capture is told; this branch sends no accessibility event
                            // and does not set changed.
                            if (isTextKey) {
                                val oldText = previousConfig.getOrNull(textKey)?.firstOrNull()
                                val newText = config.getOrNull(textKey)?.firstOrNull()
                                if (oldText != newText) {
                                    val text = newText.toString()
                                    val contentCapture = delegate.contentCapture
                                    if (contentCapture != null) {
                                        val sdk = Build.VERSION.SDK_INT
                                        // Content capture is notified only on API 29 and above
                                        // with a capture object present; a null autofill id throws
                                        // instead of being skipped.
                                        if (sdk >= 29) {
                                            val autofillId = contentCapture.newAutofillId(semanticsId)
                                                ?: throw IllegalStateException("Invalid content capture ID")
                                            if (sdk >= 29) {
                                                ContentCaptureHelper.Api29.notifyTextChanged(
                                                        contentCapture.session as ContentCaptureSession, autofillId, text)
                                            }
                                        }
                                    }
                                }
                            } else {
                                val paneTitle = SemanticsProperties.PaneTitle
                                if (key == paneTitle) {
                                    val title = entry.value as String
                                    // A title change is announced only when the previous config
                                    // already had a title; a node that gains a title is announced
                                    // as a new pane in the pane loop below.
                                    if (previousConfig.contains(paneTitle)) {
                                        delegate.sendPaneEvent(id, AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_TITLE, title)
                                    }
                                } else if (key == SemanticsProperties.StateDescription
                                        || key == SemanticsProperties.ToggleableState) {
                                    // State changes send two events in order: one tagged as a
                                    // state-description change, then one with an undefined change
                                    // type.
                                    delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_STATE_DESCRIPTION)
                                    delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
                                } else if (key == SemanticsProperties.ProgressBarRangeInfo) {
                                    // Progress changes are reported with the same two-event pair
                                    // as state changes.
                                    delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_STATE_DESCRIPTION)
                                    delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
                                } else {
                                    val selected = SemanticsProperties.Selected
                                    val isSelectedKey = key == selected
                                    val layoutNode = node.layoutNode
                                    // A selection event is sent only for role value 4 when the
                                    // node is now selected; deselecting that role sends a single
                                    // undefined content change, and other roles get the same
                                    // two-event pair as state changes.
                                    if (isSelectedKey) {
                                        val role = node.config.getOrNull(SemanticsProperties.Role)
                                        if (role != null && role.value == 4) {
                                            if (node.config.getOrNull(selected) == true) {
                                                val event = delegate.createEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_VIEW_SELECTED)
                                                // A SemanticsNode built from the same outer node,
                                                // layout node and config supplies the description
                                                // and text; each list is joined with commas, so the
                                                // list Play, Song becomes Play,Song, and a missing
                                                // list leaves that field unset.
                                                val mergedNode = SemanticsNode(node.outerNode, true, layoutNode, config)
                                                val descriptions = mergedNode.config.getOrNull(SemanticsProperties.ContentDescription)
                                                val description: String?
                                                if (descriptions != null) {
                                                    description = descriptions.joinToString(",")
                                                } else {
                                                    description = null
                                                }
                                                val texts = mergedNode.config.getOrNull(textKey)
                                                val text: String?
                                                if (texts != null) {
                                                    text = texts.joinToString(",")
                                                } else {
                                                    text = null
                                                }
                                                if (description != null) {
                                                    event.contentDescription = description
                                                }
                                                if (text != null) {
                                                    event.text.add(text)
                                                }
                                                delegate.sendEvent(event)
                                            } else {
                                                delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
                                            }
                                        } else {
                                            delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_STATE_DESCRIPTION)
                                            delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
                                        }
                                    } else if (key == SemanticsProperties.ContentDescription) {
                                        val virtualId = delegate.toVirtualId(id)
                                        // The new description list travels with the event.
                                        delegate.sendViewEvent(virtualId, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_CONTENT_DESCRIPTION, entry.value as List<String>)
                                    } else {
                                        val isEditableTextKey = key == SemanticsProperties.EditableText
                                        var text = ""
                                        var newText: CharSequence = text
                                        if (isEditableTextKey) {
                                            // Detailed text-change events are built only when the
                                            // node exposes a SetText action; an editable node
                                            // without it gets a plain text content change.
                                            if (config.contains(SemanticsActions.SetText)) {
                                                // A missing previous value counts as empty text, so
                                                // a first value reports every character as added.
                                                val beforeText: CharSequence = AccessibilityDelegate.editableText(previousConfig) ?: ""
                                                val currentText = AccessibilityDelegate.editableText(config)
                                                if (currentText != null) {
                                                    newText = currentText
                                                }
                                                val trimmedText = AccessibilityDelegate.trimText(newText)
                                                val beforeLength = beforeText.length
                                                val afterLength = newText.length
                                                val minLength = if (beforeLength > afterLength) afterLength else beforeLength
                                                // length of the common prefix
                                                var start = 0
                                                // Example: before hello, after help: minLength is 4
                                                // and the prefix scan stops at index 3, where l
                                                // meets p, so start is 3.
                                                while (start < minLength && beforeText[start] == newText[start]) {
                                                    start++
                                                }
                                                // length of the common suffix after the prefix
                                                var end = 0
                                                // The suffix scan is capped at minLength - start so
                                                // it never overlaps the prefix. For hello against
                                                // help the cap is 1 and o differs from p, so end is
                                                // 0, giving removedCount 2 and addedCount 1; for aa
                                                // against aaa, start is 2, the cap is 0, and the
                                                // result is 0 removed and 1 added.
                                                while (end < minLength - start
                                                        && beforeText[beforeLength - 1 - end] == newText[afterLength - 1 - end]) {
                                                    end++
                                                }
                                                val removedCount = beforeLength - end - start
                                                val addedCount = afterLength - end - start
                                                val previousNode = previous.node
                                                val setText = SemanticsActions.SetText
                                                val password = SemanticsProperties.Password
                                                // The password flag is only treated as toggled when
                                                // the previous node already had SetText; such a
                                                // toggle is reported as a selection event from 0 to
                                                // 0 with the new length as its count instead of a
                                                // text-changed event.
                                                val becamePassword = previousNode.unmergedConfig.contains(setText)
                                                        && !previousNode.config.contains(password)
                                                        && node.config.contains(password)
                                                val lostPassword = previousNode.unmergedConfig.contains(setText)
                                                        && previousNode.config.contains(password)
                                                        && !node.config.contains(password)
                                                val event: AccessibilityEvent
                                                if (!becamePassword && !lostPassword) {
                                                    event = delegate.createEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
                                                    event.fromIndex = start
                                                    event.removedCount = removedCount
                                                    event.addedCount = addedCount
                                                    event.beforeText = beforeText
                                                    event.text.add(trimmedText)
                                                } else {
                                                    event = delegate.createTextSelectionEvent(delegate.toVirtualId(id), 0, 0,
                                                            afterLength, trimmedText)
                                                }
                                                // Both event kinds carry the EditText class name.
                                                event.className = "android.widget.EditText"
                                                delegate.sendEvent(event)
                                                // On a password toggle the same event object is
                                                // updated with the current selection and sent a
                                                // second time; the start index comes from the upper
                                                // 32 bits of the packed range.
                                                if (becamePassword || lostPassword) {
                                                    val range = config.get(SemanticsProperties.TextSelectionRange).packedValue
                                                    event.fromIndex = (range shr 32).toInt()
                                                    event.toIndex = TextRange.endOf(range)
                                                    delegate.sendEvent(event)
                                                }
                                            } else {
                                                delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_TEXT)
                                            }
                                        } else {
                                            val selectionKey = SemanticsProperties.TextSelectionRange
                                            if (key == selectionKey) {
                                                // The selection event uses the editable text when
                                                // present, otherwise empty text with length 0; after
                                                // it is sent, onSelectionChanged receives the node
                                                // id.
                                                val annotated = AccessibilityDelegate.editableText(config)
                                                if (annotated != null) {
                                                    val plainText = annotated.text
                                                    if (plainText != null) {
                                                        text = plainText
                                                        newText = text
                                                    }
                                                }
                                                val range = config.get(selectionKey)
                                                val virtualId = delegate.toVirtualId(id)
                                                val packed = range.packedValue
                                                delegate.sendEvent(delegate.createTextSelectionEvent(virtualId,
                                                        (packed shr 32).toInt(), TextRange.endOf(packed), text.length,
                                                        AccessibilityDelegate.trimText(newText)))
                                                delegate.onSelectionChanged(semanticsId)
                                            } else if (key == horizontalRange
                                                    || key == SemanticsProperties.VerticalScrollAxisRange) {
                                                // The observer fetched below must exist: it was
                                                // added to scrollObservers for this same entry
                                                // earlier in this iteration.
                                                delegate.notifySubtreeChanged(layoutNode)
                                                val observer = AccessibilityHelpers.findScrollObserver(id, scrollObservers)!!
                                                observer.horizontalRange = config.getOrNull(horizontalRange)
                                                observer.verticalRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                                                // Reads are observed only for an observer that
                                                // reports itself valid, with ScrollChangeTask as the
                                                // action run under observation.
                                                if (observer.isValid()) {
                                                    val snapshotObserver = delegate.view.snapshotObserver
                                                    val task = ScrollChangeTask(delegate, observer)
                                                    snapshotObserver.observeReads(observer, delegate.scrollObserverCallback, task)
                                                }
                                            } else if (key == SemanticsProperties.Focused) {
                                                // Gaining focus adds a focused event; both gaining
                                                // and losing focus send an undefined content change.
                                                if (entry.value as Boolean) {
                                                    delegate.sendEvent(delegate.createEvent(delegate.toVirtualId(semanticsId), AccessibilityEvent.TYPE_VIEW_FOCUSED))
                                                }
                                                delegate.sendViewEvent(delegate.toVirtualId(semanticsId), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
                                            } else {
                                                val customActions = SemanticsActions.CustomActions
                                                if (key == customActions) {
                                                    val actions = config.get(customActions)
                                                    val oldActions = previousConfig.getOrNull(customActions)
                                                    if (oldActions != null) {
                                                        // the two label sets are compared, so a relabelled or replaced action counts as a change
                                                        val labels = LinkedHashSet<Any?>()
                                                        for (index in 0 until actions.size) {
                                                            labels.add(actions[index].label)
                                                        }
                                                        val oldLabels = LinkedHashSet<Any?>()
                                                        for (index in 0 until oldActions.size) {
                                                            oldLabels.add(oldActions[index].label)
                                                        }
                                                        // Comparing label sets ignores order and duplicates:
                                                        // old Delete, Share against new Share, Delete is no
                                                        // change, while a new list of only Share is a
                                                        // change. With no previous list, only a non-empty
                                                        // new list is a change.
                                                        changed = !(labels.containsAll(oldLabels) && oldLabels.containsAll(labels))
                                                    } else if (actions.isNotEmpty()) {
                                                        changed = true
                                                    }
                                                } else if (entry.value is AccessibilityAction<*>) {
                                                    val action = entry.value as AccessibilityAction<*>
                                                    val oldValue = previousConfig.getOrNull(entry.key)
                                                    val same: Boolean
                                                    // Two actions count as the same when they are one
                                                    // instance, or when their labels match and both
                                                    // callbacks are null or both non-null; equal labels
                                                    // with a callback on only one side count as a
                                                    // change.
                                                    if (action !== oldValue) {
                                                        if (oldValue is AccessibilityAction<*>) {
                                                            val oldLabel = oldValue.label
                                                            if (action.label == oldLabel) {
                                                                val oldCallback = oldValue.action
                                                                val callback = action.action
                                                                same = (callback != null || oldCallback == null)
                                                                        && (callback == null || oldCallback != null)
                                                            } else {
                                                                same = false
                                                            }
                                                        } else {
                                                            same = false
                                                        }
                                                    } else {
                                                        same = true
                                                    }
                                                    changed = !same
                                                } else {
                                                    // Any other changed property owes a generic content
                                                    // change.
                                                    changed = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // a property that was removed from the node also counts as a change
                    if (!changed) {
                        // This check uses the merged configs of both passes, while the loop above
                        // walked the unmerged config.
                        for (oldEntry in previousConfig) {
                            if (!node.config.contains(oldEntry.key)) {
                                changed = true
                                break
                            }
                        }
                    }
                    // At most one generic content-change event is sent per node, however many
                    // entries were handled.
                    if (changed) {
                        delegate.sendViewEvent(delegate.toVirtualId(id), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED)
                    }
                }
                // Ids to drop are collected first and removed after the iteration, so paneIds is
                // not changed while it is being iterated.
                val removed = CompactSet<Int>()
                val paneIds = delegate.paneIds
                val iterator = paneIds.ElementIterator()
                while (iterator.hasNext()) {
                    // A pane stays known while its node is present and still has a pane title;
                    // otherwise a disappeared event is sent with the title from the previous pass,
                    // which is null when that pass had no copy of the node.
                    val paneId = iterator.next() as Int
                    val paneNode = delegate.currentNodes[paneId]?.node
                    if (paneNode != null && paneNode.config.contains(SemanticsProperties.PaneTitle)) {
                        continue
                    }
                    removed.add(paneId)
                    val previous = previousNodes[paneId]
                    val title = previous?.config?.getOrNull(SemanticsProperties.PaneTitle)
                    delegate.sendPaneEvent(paneId, AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_DISAPPEARED, title)
                }
                val count = removed.count
                for (index in 0 until count) {
                    paneIds.remove(removed.values[index])
                }
                // The saved copies are rebuilt from scratch, so nodes gone from this pass leave no
                // stale baseline and nodes new in this pass get one.
                previousNodes.clear()
                for (entry in delegate.currentNodes.entries) {
                    val nodeConfig = entry.value.node.config
                    val paneTitle = SemanticsProperties.PaneTitle
                    // A node with a pane title is announced as appeared only when adding its id to
                    // paneIds returns true.
                    if (nodeConfig.contains(paneTitle) && paneIds.add(entry.key)) {
                        delegate.sendPaneEvent(entry.key, AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_APPEARED, entry.value.node.unmergedConfig.get(paneTitle))
                    }
                    previousNodes[entry.key] = AccessibilityDelegate.NodeCopy(entry.value.node, delegate.currentNodes)
                }
                // The root copy and the cleared flag close the pass; the next run of this branch
                // compares against them.
                delegate.previousRoot = AccessibilityDelegate.NodeCopy(ownerView.semanticsOwner.rootNode, delegate.currentNodes)
                delegate.syncPending = false
                return
            }
            2 -> {
                t0_2.e(target)
                throw NullPointerException()
            }
            3 -> {
                (target as com.applovin.exoplayer2.ui.f_2).b()
                return
            }
            // The flag is read while holding the lock on autoInit, and the fallback call is used
            // when c is null; messaging.g() runs after the lock is released, and only when the
            // final value is true.
            4 -> {
                val messaging = target as FirebaseMessaging
                val autoInit = messaging.g
                val enabled = synchronized(autoInit) {
                    autoInit.a()
                    val flag = autoInit.c
                    flag ?: messaging.a.h()
                }
                if (enabled) {
                    messaging.g()
                }
                return
            }
            // Hides the search holder first, then reports empty search text with the flag set to
            // true.
            5 -> {
                val activity = target as MainActivity
                val searchHolder = activity.binding.searchHolder
                searchHolder.beGone()
                activity.searchTextChanged("", true)
                return
            }
            6 -> {
                t_2.b.e(target as t_2)
                return
            }
            else -> {
                // Any kind not matched above fades the ViewGroup in from alpha 0 to 1 over 250 ms;
                // alpha is set to 0 and the view made visible first so the fade starts from fully
                // transparent. The listener is cleared because a view's ViewPropertyAnimator is
                // shared, so a listener left by an earlier animation would otherwise fire for this
                // one.
                val view: View = target as ViewGroup
                view.alpha = 0.0f
                view.visibility = View.VISIBLE
                val animator = view.animate()
                animator.alpha(1.0f)
                animator.setDuration(250L)
                animator.setListener(null)
                animator.start()
                return
            }
        }
    }
}
