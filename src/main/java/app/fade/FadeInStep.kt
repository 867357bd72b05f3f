/*
 * Runs one tick of a linear fade-in toward targetVolume. Each call increments the shared
 * stepCounter, whose LongRef keeps the count between calls. It publishes FadeVolumeChanged on the
 * transitioner's stateSubject and copies the volume into its state. The tick value p1 is ignored.
 * On the step equal to totalSteps, it also publishes SortRenderer.fadeComplete and stores
 * targetVolume exactly.
 */
package app.fade

import kotlin.math.max
import kotlin.math.min

internal class FadeInStep(
    private val stepCounter: kotlin.jvm.internal.Ref.LongRef,
    private val startVolume: Float,
    private val stepCount: Float,
    private val volumeDelta: Float,
    private val targetVolume: Float,
    private val transitioner: BackgroundAudioVolumeTransitioner,
    private val totalSteps: Long,
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        stepCounter.element += 1L
        // With startVolume 0.2, volumeDelta 0.6 and stepCount 3, step 1 gives 0.4 and step 3 gives
        // 0.8.
        val stepProgress = stepCounter.element.toFloat() / stepCount.toFloat()
        val uncapped = startVolume + stepProgress * volumeDelta
        val nextVolume =
            if (volumeDelta >= 0f) {
                min(targetVolume, uncapped)
            } else {
                max(targetVolume, uncapped)
            }
        transitioner.stateSubject.onNext(FadeVolumeChanged(nextVolume))
        val volumeApplied =
            if (stepCounter.element == totalSteps) {
                transitioner.stateSubject.onNext(SortRenderer.fadeComplete)
                // Releases the stored fade-in subscription once the fade finishes and clears the
                // field so it is not disposed twice.
                transitioner.fadeInSubscription?.let { lw.c_2.a(it) }
                transitioner.fadeInSubscription = null
                targetVolume
            } else {
                nextVolume
            }
        transitioner.state = transitioner.state.copy(
            currentVolume = volumeApplied,
        )
        l71.c_2.a.b("Fade in, step ${stepCounter.element}, to: $nextVolume, currentVolume: ${transitioner.state.currentVolume}, expected volume $targetVolume")
    }
}
