/*
 * Animates the debugger fab's offset on one axis from its current value as a suspend function
 * object. The variant picks the axis, the target and the tween duration, and each frame is handed
 * to FabPositionUpdate with a matching update code.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Animates the debugger fab along one axis, either to its anchor or to the resting position
class PositionAnimation(
    private val viewModel: SafeAreaState,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 0 and 1 move x and y toward centerOffset, and 2 and 3 move them toward
        // restingOffset; any other value moves x to rest over 300 ms.
        when (variant) {
            0 -> animateOffset(
                start = viewModel.offsetX.floatValue,
                duration = 250,
                target = viewModel.centerOffset().x,
                update = 2
            )

            1 -> animateOffset(
                start = viewModel.offsetY.floatValue,
                duration = 350,
                target = viewModel.centerOffset().y,
                update = 3
            )

            2 -> animateOffset(
                start = viewModel.offsetX.floatValue,
                duration = 350,
                target = SafeAreaState.restingOffset.x,
                update = 4
            )

            3 -> animateOffset(
                start = viewModel.offsetY.floatValue,
                duration = 250,
                target = SafeAreaState.restingOffset.y,
                update = 5
            )

            else -> animateOffset(
                start = viewModel.offsetX.floatValue,
                duration = 300,
                target = SafeAreaState.restingOffset.x,
                update = 6
            )
        }
    }

    /**
     * Each call starts a fresh Animatable at the offset read when invoke runs, and animateTo
     * suspends until the tween ends or the coroutine is cancelled.
     */
    private suspend fun animateOffset(start: Float, duration: Int, target: Float, update: Int) {
        Animatable(start).animateTo(target, tween(duration), block = FabPositionUpdate(viewModel, update))
    }
}
