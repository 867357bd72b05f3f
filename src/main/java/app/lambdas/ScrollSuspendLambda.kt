/*
 * Suspend lambda that runs one animation action on an InsetsHostView, chosen by caseId: 0 snaps
 * progress to 1, 1 resets the offset, 2 stops the offset animation, and any other value stops
 * progress.
 */
package app.lambdas

import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope

class ScrollSuspendLambda(
    private val owner: InsetsHostView,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> owner.progressAnimatable.snapTo(1.0f)
            1 -> {
                // Snaps the offset back to zero, then resets the owner's offset and flag.
                owner.offsetAnimatable.snapTo(IntOffset.Zero)
                owner.insetBar(0L)
                owner.publish(false)
            }
            2 -> owner.offsetAnimatable.stop()
            else -> owner.progressAnimatable.stop()
        }
    }
}
