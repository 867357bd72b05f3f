/*
 * Describes a border of a given width, brush and shape as a modifier element. createNode builds a
 * BorderModifier from the three values, and updateNode copies only the values that changed onto an
 * existing one, invalidating its draw cache for each change. Equality and hashing cover the same
 * three values, and the inspector and toString expose them for tooling and debugging.
 */
package app.functions

import app.interop.InspectorInfo
import graphics.Brush
import graphics.ColorValue
import graphics.Shape
import graphics.SolidColor
import modifier.Node
import ui.layout.AndroidViewHolder
import ui.layout.ModifierNodeElement
import unit.Dp

internal class BorderElement(
    val width: Float,
    val brush: Brush,
    val shape: Shape,
) : ModifierNodeElement<Node>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is BorderElement) {
            // Width is compared through Dp.isEqual rather than ==, while brush and shape use their
            // own equals.
            return Dp.isEqual(width, other.width) && brush == other.brush && shape == other.shape
        }
        return false
    }

    override fun hashCode(): Int = 31 * (31 * width.hashCode() + brush.hashCode()) + shape.hashCode()

    override fun createNode(): Node = BorderModifier(
        width = width,
        brush = brush,
        shape = shape
    )

    override fun inspectProperties(inspector: InspectorInfo) {
        inspector.name = "border"
        inspector.properties.apply {
            add(Dp(width), "width")
            (brush as? SolidColor)?.let { it ->
                add(ColorValue(it.color), "color")
                inspector.value = ColorValue(it.color)
            } ?: add(brush, "brush")
            add(shape, "shape")
        }
    }

    override fun updateNode(node: Node) {
        // Throws ClassCastException if handed a node that createNode did not build.
        node as BorderModifier
        val drawCache = node.drawCache
        if (!Dp.isEqual(node.width, width)) {
            node.width = width
            drawCache.invalidate()
        }
        if (node.brush != brush) {
            node.brush = brush
            drawCache.invalidate()
        }
        if (node.shape != shape) {
            node.shape = shape
            drawCache.invalidate()
            // Only a shape change also invalidates the node's layer through AndroidViewHolder;
            // width and brush changes stop at the draw cache.
            AndroidViewHolder.invalidateLayer(node)
        }
    }

    override fun toString(): String {
        val builder = StringBuilder("BorderModifierNodeElement(width=")
        ContentScale.appendFloat(width, builder, ", brush=")
        return builder.append(brush).append(", shape=").append(shape).append(')').toString()
    }
}
