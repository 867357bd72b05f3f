/*
 * Flings along the owner's orientation. It takes the horizontal or vertical half of the packed
 * target offset, passes it through applyDirection and runs the owner's fling handler inside a
 * LoopDirection scope. The direction-adjusted result then goes into the shared reference as the
 * axis of that orientation, with the other axis set to zero.
 */
package app.functions2

import kotlin.jvm.internal.Ref
import units.PackedOffset

class AnimatedOffsetCoroutine(
    val owner: ItemOwner,
    val offsetRef: Ref.LongRef,
    val targetOffset: Long
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        val sc = LoopDirection(1, owner, scope)
        val currentOffset = owner.flingHandler
        val animValue = offsetRef.element
        val direction = owner.orientation
        val selected = PageLoader.Horizontal
        val finalOffset: Float = owner.applyDirection(
            if (direction == selected) PackedOffset.first(targetOffset) else PackedOffset.second(targetOffset)
        )
        val result = currentOffset.fling(sc, finalOffset)
        val floatNewOffset = owner.applyDirection(result)

        // Writes the remaining value back on the axis of the orientation
        val newAnimValue: Long = if (owner.orientation == PageLoader.Horizontal) {
            PackedOffset.copy(animValue, floatNewOffset, 0.0f, 2)
        } else {
            PackedOffset.copy(animValue, 0.0f, floatNewOffset, 1)
        }

        // Stored through the Ref so the caller can read the new offset once this suspend call
        // returns.
        offsetRef.element = newAnimValue
    }
}
