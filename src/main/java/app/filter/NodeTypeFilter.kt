/*
 * Filters PackInteractor values by the class of the view their host resolves to. The two shared
 * instances differ only in kind, which invoke uses to choose the test.
 */
package app.filter

import app.dispatch.InsetsHostView
import interactors.PackInteractor
import kotlin.jvm.internal.Lambda
import nodes.NestedNode

/**
 * Predicates on the view that a node's host resolves to.
 */
class NodeTypeFilter(arity: Int, @JvmField val kind: Int) :
    Lambda<Boolean>(arity),
    Function1<PackInteractor, Boolean> {

    override fun invoke(views: PackInteractor): Boolean {
        val renderView = views.host().view()
        return when (kind) {
            // Kind 0 needs a NestedNode whose owner is an InsetsHostView. Any other kind accepts a
            // view of either type.
            0 -> renderView is NestedNode && renderView.owner() is InsetsHostView
            else -> renderView is InsetsHostView || renderView is NestedNode
        }
    }

    companion object {
        @JvmField
        val LAYER_FILTER = NodeTypeFilter(1, 0)

        @JvmField
        val LEAF_FILTER = NodeTypeFilter(1, 1)
    }
}
