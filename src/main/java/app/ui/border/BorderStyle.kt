/*
 * An indication factory that gives each interaction source a RippleNode, built from this style's
 * width, color and enabled flag. Equality by value lets Compose treat two equal styles as the same
 * indication.
 */
package app.ui.border

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp
import ripple.RippleNode

@Immutable
class BorderStyle(
    val width: Dp,
    val color: Color,
    val enabled: Boolean,
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // The producer always returns the color fixed at construction.
        val colorProducer = ColorProducer { color }
        return RippleNode(interactionSource, enabled, width, colorProducer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStyle) return false
        // equals and hashCode read the same three fields, so styles that are equal always hash
        // alike.
        return enabled == other.enabled && width == other.width && color == other.color
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + width.hashCode()
        // skips one 31-step, as for a slot that hashes to zero
        result = 31 * 31 * result + color.hashCode()
        return result
    }
}
