/*
 * Groups zero-argument function references whose branch is chosen by kind and whose target comes
 * from the inherited receiver. The branches cover focus lookup, reconciling focus states, a
 * content-capture wrapper for a view, resetting a state holder, pairing a content source with its
 * stored update time, closing a database, and thread checks. The focus branch is the largest. It
 * pushes the active target's state up through its ancestors, marks every other pending event node
 * inactive, clears owner focus when nothing is active, and finally empties both pending sets and
 * resets the scheduled flag.
 */
package app.functions

import android.os.Build
import android.os.Looper
import android.view.View
import capture.ContentCaptureWrapper
import com.google.firebase.messaging.ContentCaptureHelper
import compat.ViewCaptureSetup
import coroutines.ScopeUtils
import database.DatabaseHost
import focus.FocusEventNode
import focus.FocusInvalidator
import focus.FocusLookup
import focus.FocusStatus
import holder.ValueSource
import kotlin.jvm.internal.FunctionReferenceImpl
import layout.NodeLookup
import layout.TailNode
import modifier.ChainNode
import pool.ConnectionPool
import app.device.AsyncValue
import sqlite.OpenHelper
import storage.KeyValueStore
import threads.ThreadChecks
import ui.UiErrors
import uistate.StateHolder
import uistate.StateKind
import uistate.StateValue
import updates.FreshnessChecker
import updates.ZipAdapter

class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    @android.annotation.SuppressLint("NewApi")
    override fun invoke(): Any? = when (kind) {
        0 -> FocusLookup.find((receiver as UnlockNextDayCompletionThreshold).target)
        1 -> {
            val view = receiver as View
            if (Build.VERSION.SDK_INT >= 30) ViewCaptureSetup.configure(view)
            // On API 30 and above the view is configured first. API 29 only wraps a session when
            // one exists, and below 29 the result is null.
            if (Build.VERSION.SDK_INT >= 29) ContentCaptureHelper.sessionOf(view)?.let { ContentCaptureWrapper(it, view) } else null
        }
        2 -> {
            val focusOwner = receiver as FocusInvalidator
            val target = focusOwner.targetNodes
            val deactivated = focusOwner.eventNodes
            val root = focusOwner.owner
            val rootNode = root.activeTarget()
            // With no active target, every pending event node is set to Inactive. If the target
            // exists but is not attached, neither branch runs, and the nodes are cleared below
            // without any state change.
            if (rootNode == null) {
                // every element still in the set becomes inactive
                val elements = deactivated.elements
                val metadata = deactivated.metadata
                // Each metadata long covers eight slots, one byte each, and the loop visits words
                // 0 through lastIndex. A word that fails the mask test is skipped without visiting
                // its slots.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // For i below lastIndex this yields 8; for i == lastIndex, (0).inv()
                            // ushr 31 is 1, giving 7. That shorter last group ends the loop.
                            val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until groupSize) {
                                // A slot byte below 128 marks an occupied slot, whose element sits
                                // at index i * 8 + j.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as FocusEventNode).updateState(FocusStatus.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (groupSize != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            } else if (rootNode.attached) {
                if (target.contains(rootNode)) rootNode.invalidateFocus()
                val state = rootNode.currentState()
                if (!rootNode.node.attached) UiErrors.raise("visitAncestors called on an unattached node")
                var nearestParentNode: ChainNode? = rootNode.node
                var currentParent = NodeLookup.layoutNodeOf(rootNode)
                var count = 0
                // walks the node and its ancestors, one layout node at a time
                while (currentParent != null) {
                    // A layout node is searched only when its head's childKindSet shares bits with
                    // 0x1400. Otherwise the walk moves straight to its parent.
                    if (((currentParent.chain.head as ChainNode).childKindSet and 0x1400) != 0) {
                        while (nearestParentNode != null) {
                            val kindSet = nearestParentNode.kindSet
                            if ((kindSet and 0x1400) != 0) {
                                // The count rises at each node with bit 0x400. While it is at most
                                // 1, a matching pending node takes the target's own state; later
                                // ones take ActiveParent. For example, with two such nodes on the
                                // path, the nearer one gets the state and the farther one gets
                                // ActiveParent.
                                if ((kindSet and 0x400) != 0) count++
                                if (nearestParentNode is FocusEventNode && deactivated.contains(nearestParentNode)) {
                                    if (count <= 1) {
                                        nearestParentNode.updateState(state)
                                    } else {
                                        nearestParentNode.updateState(FocusStatus.ActiveParent)
                                    }
                                    // Removing updated nodes here leaves only unreached nodes for
                                    // the Inactive pass below.
                                    deactivated.remove(nearestParentNode)
                                }
                            }
                            nearestParentNode = nearestParentNode.parent
                        }
                    }
                    currentParent = currentParent.parentNode()
                    val chain = currentParent?.chain
                    // Each step up the layout tree restarts the inner walk from the parent chain's
                    // tail, or ends when there is no parent.
                    nearestParentNode = if (chain != null) chain.tail as TailNode else null
                }
                // whatever was not reached above becomes inactive
                val elements = deactivated.elements
                val metadata = deactivated.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until groupSize) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as FocusEventNode).updateState(FocusStatus.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (groupSize != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            }
            // Owner focus is cleared when nothing is active or the root target ended up Inactive.
            // It runs after either branch, so it uses the states just written.
            if (root.activeTarget() == null || root.rootTarget.currentState() == FocusStatus.Inactive) root.platformOwner.clearOwnerFocus()
            target.clear()
            deactivated.clear()
            // Both sets are emptied and the flag reset on every path, including the unattached
            // case.
            focusOwner.invalidationScheduled = false
            Unit
        }
        3 -> {
            (receiver as StateHolder).state.update(StateValue(false, StateKind.initial))
            Unit
        }
        4 -> {
            (receiver as StateHolder).state.update(StateValue(false, StateKind.initial))
            Unit
        }
        5 -> {
            val repo = receiver as FreshnessChecker
            val content = repo.homeSource.observe().toSingle()
            val updatedAt = KeyValueStore.observeKey("home_updated_at").toSingle()
            // Kinds 5 and 6 differ only in the source, the stored key and the numeric arguments to
            // the compare reference and the adapter. In each, zip combines the content and its
            // stored timestamp through compareDates.
            val compare = PairReferenceDispatcher(
                2, repo, FreshnessChecker::class.java, "compareDates",
                "compareDates(Lorg/quasania/android/domain/common/Optional;Lorg/quasania/android/domain/common/Optional;)Z",
                0, 16
            )
            AsyncValue.zip(content, updatedAt, ZipAdapter(compare, 3))
        }
        6 -> {
            val repo = receiver as FreshnessChecker
            val content = repo.exploreSource.observe().toSingle()
            val updatedAt = KeyValueStore.observeKey("explore_updated_at").toSingle()
            val compare = PairReferenceDispatcher(
                2, repo, FreshnessChecker::class.java, "compareDates",
                "compareDates(Lorg/quasania/android/domain/common/Optional;Lorg/quasania/android/domain/common/Optional;)Z",
                0, 15
            )
            AsyncValue.zip(content, updatedAt, ZipAdapter(compare, 5))
        }
        7 -> {
            (receiver as ValueSource).current()
        }
        8 -> {
            val database = receiver as DatabaseHost
            // The coroutine scope is cancelled and onClosing runs before the pool and the optional
            // open helper are closed, so work in that scope is cancelled before the connections it
            // may use go away.
            ScopeUtils.cancel(database.coroutineScope, null)
            database.onClosing()
            val mgr = database.connectionManager
            (mgr.pool as ConnectionPool).close()
            (mgr.openHelper as OpenHelper?)?.close()
            Unit
        }
        9 -> {
            receiver as ThreadChecks
            // True only on threads whose name starts with the given prefix; kind 10 checks the
            // blocking-thread prefix the same way.
            Thread.currentThread().name.startsWith("Firebase Background Thread #")
        }
        10 -> {
            receiver as ThreadChecks
            Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        }
        else -> {
            receiver as ThreadChecks;
            // Every kind from 11 upward, and any negative kind, returns true off the main looper's
            // thread.
            !Looper.getMainLooper().isCurrentThread
        }
    }
}
