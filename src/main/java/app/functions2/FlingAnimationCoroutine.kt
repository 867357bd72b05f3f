/*
 * Runs the owner's resolved fling behavior at the captured velocity inside a LoopDirection scope,
 * and stores the returned value in the shared float reference.
 */
package app.functions2

import kotlin.jvm.internal.Ref

class FlingAnimationCoroutine(
    val owner: ItemType,
    val lastValue: Ref.FloatRef,
    val velocity: Float
) : suspend (ItemPosition, GestureInfo) -> Unit {

    override suspend fun invoke(item: ItemPosition, info: GestureInfo) {
        val scope = LoopDirection(0, owner, item)
        val fling = owner.resolvedFlingBehavior

        val estimatedOffset = fling.fling(scope, velocity)
        lastValue.element = estimatedOffset
    }
}
