/*
 * A zero-argument lambda bound to one host view holder. Its kind selects one operation on that
 * holder: invalidating the layout node, observing the update block's state reads, saving the
 * hosted view's hierarchy state, running the release block and then clearing the registration,
 * running the reset block, or running the update block. Only the save kind returns a value other
 * than Unit.
 */
package app.insets

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import kotlin.jvm.internal.Lambda

class ViewActionCallback(val holder: InsetsHostView, val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                holder.layoutNode.invalidate()
                Unit
            }
            1 -> {
                // Observe the update block's state reads while the hosted view is attached to this holder.
                if (holder.hasUpdateBlock && holder.isAttachedToWindow && holder.view.parent === holder) {
                    // observeReads runs the update block under the holder's snapshot observer with
                    // the shared commit callback.
                    val snapshotObserver = ColorValue.snapshotObserverOf(holder)
                    val onCommit = HostCallbacks.onCommitAffectingUpdate
                    val update: () -> Unit = holder.update
                    snapshotObserver.observer.observeReads(holder, onCommit, update)
                }
                Unit
            }
            2 -> {
                val array = SparseArray<Parcelable>()
                holder.hostedView.saveHierarchyState(array)
                // The filled array is returned to the caller, which makes this the only kind that
                // returns a value other than Unit.
                array
            }
            3 -> {
                val view: View = holder.hostedView
                // The release block runs on the hosted view before the holder's registration is
                // cleared.
                holder.releaseBlock.invoke(view)
                InsetsHostView.clearRegistration(holder)
                Unit
            }
            4 -> {
                val view: View = holder.hostedView
                holder.resetBlock.invoke(view)
                Unit
            }
            else -> {
                // Any kind above 4 runs the update block on the hosted view directly, without the
                // attachment checks that kind 1 makes.
                val view: View = holder.hostedView
                holder.updateBlock.invoke(view)
                Unit
            }
        }
    }
}
