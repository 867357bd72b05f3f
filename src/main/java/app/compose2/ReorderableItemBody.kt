/*
 * Composable body for a reorderable item that shows its content under animated visibility. The
 * content is visible while the isDragging state is true or the selectedItemOverride argument is
 * true. It fades and expands in, and fades and shrinks out, each transition using a 250 ms tween
 * with no delay. The inner content is a ReorderableItemContent that receives this body's key,
 * state, callbacks, coroutine scope and item list.
 */
package app.compose2

import app.util5.ItemType

import animation.AnimatedVisibilityHelper
import animation.EnterExitTransitions
import animationcore.AnimationSpecs
import kotlinx.coroutines.CoroutineScope

import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.BoxScope
import app.graphics.AnimationSpeed
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import snapshots.StateList

class ReorderableItemBody(
    private val isDragging: MutableState<Boolean>,
    private val content: ComposableLambda,
    private val key: Any?,
    private val state: ItemType,
    private val onDrop: (Any?) -> Any?,
    private val scope: CoroutineScope,
    private val onMove: (Any?) -> Unit,
    private val items: StateList,
) : (BoxScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxScope, selectedItemOverride: Boolean, composer: Composer, flags: Int) {
        var bitMask = flags
        // When bits 0x30 are clear, the caller has not said whether selectedItemOverride changed.
        // The composer is asked, and bit 32 (changed) or bit 16 (unchanged) is recorded.
        if ((bitMask and 0x30) == 0) {
            bitMask = bitMask or if ((composer as Composer).changed(selectedItemOverride)) 32 else 16
        }
        val composerImpl = composer as Composer
        // 0x91 is bits 7, 4 and 0. The body may be skipped only when bits 7 and 4 are set and bit
        // 0 is clear, which means 144.
        if (composerImpl.shouldExecute((bitMask and 0x91) != 144, bitMask and 1)) {
            // The caller's override keeps the content visible even while isDragging is false.
            val selected = isDragging.value || selectedItemOverride
            val speed = AnimationSpeed.Medium
            val enter = EnterExitTransitions.fadeIn(AnimationSpecs.tween(250, 0, null, 6), 2)
                .plus(EnterExitTransitions.expand(AnimationSpecs.tween(250, 0, null, 6), 12))
            val exit = EnterExitTransitions.fadeOut(AnimationSpecs.tween(250, 0, null, 6), 2)
                .plus(EnterExitTransitions.shrink(AnimationSpecs.tween(250, 0, null, 6), 12))
            AnimatedVisibilityHelper.animatedVisibility(
                selected,
                null,
                enter,
                exit,
                null,
                ComposableLambdas.rememberLambda(
                    453553721,
                    ReorderableItemContent(
                        content, key, selectedItemOverride, state, isDragging, onDrop, scope, onMove, items,
                    ),
                    composer,
                ),
                composer,
                196608,
                18,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
