/*
 * Runs one of three one-argument bodies picked by kind, and all three share the single mutable
 * holder reference. Kind 0 is a node-traversal callback that collects each visited node's prefetch
 * state into a list kept in holder. Kind 1 stores its argument into holder. Any other kind reads
 * holder as an optional Bundle and reports whether a given key is absent.
 */
package app.lambdas

import android.os.Bundle
import kotlinx.serialization.json.b_2
import node.TraversableNode
import node.TraverseDescendantsAction
import savedstate.BundleReads

/**
 * Several one-argument lambdas merged into one class; [kind] selects which body runs.
 */
class DispatchingFunction1(
    @JvmField val holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0 or 1 takes the bundle-check branch, including negative values.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = p1 as TraversableNode
                val prefetchState = (node as TraversablePrefetchStateNode).prefetchState
                // The list is created only when the first node is seen, so holder stays null if
                // the traversal visits no matching node.
                var states = holder.element as MutableList<PrefetchState>?
                if (states != null) {
                    states.add(prefetchState)
                } else {
                    states = mutableListOf(prefetchState)
                }
                // Writing back is needed for the first call, when a new list was created instead
                // of appended to.
                holder.element = states
                // The matched node's descendants are skipped, so nested prefetch nodes inside a
                // collected one are not added.
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            1 -> {
                // Replaces whatever holder held before; the lambda itself returns Unit.
                holder.element = p1 as b_2
                Unit
            }

            else -> {
                val key = p1 as String
                val source = holder.element
                // true when there is no bundle or the bundle lacks the key
                if (source != null) {
                    val bundle = source as Bundle
                    // For example, a bundle without "id" gives true for key "id", and a null
                    // holder gives true for any key.
                    BundleReads.containsKey(bundle, key).not()
                } else {
                    true
                }
            }
        }
    }
}
