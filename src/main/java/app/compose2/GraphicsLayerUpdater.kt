/*
 * Applies an item's drag offset to a graphics layer as translation. Mode 0 reads the offset from
 * the state's own accessors. Any other mode reads it from the animated offset held by the state's
 * listener. In both modes, X is applied only while the state is not dragging and Y only while it
 * is; the other axis is set to zero.
 */
package app.compose2

import app.util5.ItemType

import animationcore.Animatable
import geometry.Offset
import graphics.GraphicsLayerScope

class GraphicsLayerUpdater(
    private val state: ItemType,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        with(scope) {
            when (mode) {
                0 -> {
                    translationX = if (!state.isDragging()) state.translationX() else 0.0f
                    translationY = if (state.isDragging()) state.translationY() else 0.0f
                }
                else -> {
                    val listener = state.listener
                    // x and y are packed into the high and low 32 bits of the offset
                    translationX = if (!state.isDragging()) {
                        // The offset is cast to Animatable and its value to Offset, and either
                        // cast throws if the listener holds another type. Shifting right by 32 and
                        // truncating to Int gives the float bits of x.
                        Float.fromBits((((listener.offset as Animatable<*, *>).value as Offset).packedValue shr 32).toInt())
                    } else {
                        0.0f
                    }
                    translationY = if (state.isDragging()) {
                        Float.fromBits((((listener.offset as Animatable<*, *>).value as Offset).packedValue and 0xffffffffL).toInt())
                    } else {
                        0.0f
                    }
                }
            }
        }
    }
}
