/*
 * Scrolls a too-wide title from offset 0 to minus its full width, then starts over, writing each
 * frame's offset into progressState. It reads the widths once at the start from rangeState. It
 * does nothing if no widths are set yet or if the content fits.
 */
package app.richtext


import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runIndeterminateLoop(
    rangeState: MutableState<Range?>,
    progressState: MutableIntState,
): Unit {
    val range = rangeState.value ?: return
    val contentWidth = range.contentWidth
    val containerWidth = range.containerWidth
    if (contentWidth <= containerWidth) return

    // The duration grows with how much the content overflows. For example, content 600 and
    // container 300 give 600 * 5000 / 300 = 10000 ms. Integer division drops any fraction.
    val durationMs = contentWidth * 5000 / containerWidth
    while (true) {
        val animation = TargetBasedAnimation(
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = durationMs, delayMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            typeConverter = Int.VectorConverter,
            initialValue = 0,
            targetValue = -contentWidth
        )

        // The first frame's timestamp is the baseline, so elapsed time starts near zero and the
        // 1000 ms delay holds the text at 0 first.
        val startTime = withFrameNanos { it }
        do {
            val frameTime = withFrameNanos { it }
            val elapsedTime = frameTime - startTime
            // The animation runs linearly from 0 to -contentWidth pixels. The value is used
            // directly as the horizontal placement offset.
            val slotIndex = animation.getValueFromNanos(elapsedTime)
            progressState.intValue = slotIndex
        } while (!animation.isFinishedFromNanos(elapsedTime))
    }
}
