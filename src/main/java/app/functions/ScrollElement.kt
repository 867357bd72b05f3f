/*
 * Modifier element that creates and updates an ExpiringContentStore from a ScrollState and a
 * vertical flag, with equality, hashing and inspector output over the same two values.
 */
package app.functions

import app.image.HashUtils
import app.interop.InspectorInfo
import modifier.Node
import ui.layout.ModifierNodeElement

internal class ScrollElement(
    val state: ScrollState,
    val isVertical: Boolean,
) : ModifierNodeElement<Node>() {
    override fun equals(other: Any?): Boolean {
        if (other is ScrollElement) {
            return state == other.state && isVertical == other.isVertical
        }
        return false
    }

    /**
     * The state's hash is combined with a fixed false through HashUtils.hashBoolean, and then
     * isVertical's hash is added.
     */
    override fun hashCode(): Int = (HashUtils.hashBoolean(31 * state.hashCode(), 31, false)
        .hashCode()) + isVertical.hashCode()

    override fun createNode(): Node {
        return ExpiringContentStore().apply {
            scrollState = state
            vertical = isVertical
        }
    }

    override fun inspectProperties(inspector: InspectorInfo) {
        inspector.name = "scroll"
        val c = inspector.properties
        c.add(state, "state")
        // reverseScrolling is always reported as false because the element holds no such value.
        c.add(false, "reverseScrolling")
        c.add(isVertical, "isVertical")
    }

    override fun updateNode(node: Node) {
        (node as ExpiringContentStore).let {
            // Both values are overwritten every time, without checking whether they changed.
            it.scrollState = state
            it.vertical = isVertical
        }
    }
}
