/*
 * Packs four suspendable jobs into one class: a statistics update through RemoteDataSource, a
 * float animation toward 0 or 1, a progress transition for a toggle, and ending a pending press.
 * Each public constructor fixes the variant and puts its arguments into the shared owner,
 * firstValue, secondValue and flag slots. run() casts them back, so what a slot means depends on
 * the variant. run() returns the fetched list for variant 0 and Unit for the others.
 */
package app.data.remote

import animation.AnimationSpec
import animation.FloatAnimator
import animation.TransitionSpec
import app.store.MutableState
import interaction.CancelInteraction
import interaction.InteractionSource
import interaction.PressInteraction
import interaction.ReleaseInteraction
import toggle.AnimationFrameCallback
import toggle.ToggleAnimationState
import unit.DensityScale

// The variant selects which of the four job bodies run() executes.
class ToggleAnimationJob private constructor(
    val variant: Int,
    val owner: Any?,
    val firstValue: Any?,
    val secondValue: Any?,
    val flag: Boolean,
) {
    constructor(
        dataSource: RemoteDataSource,
        id: String,
        type: String,
        value: Boolean,
    ) : this(0, dataSource, id, type, value)

    /**
     * Owner stays null here; the press state goes into firstValue, the source into secondValue,
     * and release into flag.
     */
    constructor(
        interactionState: MutableState<PressInteraction?>,
        release: Boolean,
        interactionSource: InteractionSource?,
    ) : this(3, null, interactionState, interactionSource, release)

    constructor(
        animator: FloatAnimator,
        enabled: Boolean,
        animationSpec: AnimationSpec,
        onFinished: Function0<*>,
    ) : this(1, animator, animationSpec, onFinished, enabled)

    constructor(
        restart: Boolean,
        state: ToggleAnimationState,
        animationSpec: TransitionSpec,
        density: DensityScale,
    ) : this(2, state, animationSpec, density, restart)

    suspend fun run(): Any? =
        when (variant) {
            0 ->
                (owner as RemoteDataSource).fetchItems(
                    firstValue as String,
                    secondValue as String,
                    flag
                )

            1 -> {
                val finalState = secondValue as Function0<*>
                val repository = owner as FloatAnimator
                // A true flag animates to 1f and a false flag to 0f; onFinished runs only after
                // animateTo returns without throwing.
                val targetValue = if (flag) 1f else 0f

                repository.animateTo(
                    targetValue,
                    firstValue as AnimationSpec
                )

                finalState.invoke()
                Unit
            }

            2 -> {
                val repository = owner as ToggleAnimationState

                try {
                    if (flag) {
                        // When restart is set, progress jumps to 0 first, so the transition plays
                        // from 0 up to 1.
                        repository.progress.snapTo(0f)
                    }

                    repository.progress.animateTo(
                        1f,
                        firstValue as TransitionSpec,
                        block = AnimationFrameCallback(secondValue as DensityScale, repository, 0)
                    )
                } finally {
                    // Clears the animating flag even when the animation is cancelled or throws.
                    repository.setAnimating(false)
                }
                Unit
            }

            else -> {
                val animatableState = firstValue.let {
                    @Suppress("UNCHECKED_CAST")
                    it as MutableState<PressInteraction?>
                }

                val request = animatableState.value
                // Nothing happens when no press is pending. Otherwise the press is wrapped as a
                // release (flag true) or as a cancel, emitted to the source if there is one, and
                // then the state is cleared.
                if (request != null) {
                    val callback = secondValue as InteractionSource?

                    val response = if (flag) {
                        ReleaseInteraction(request)
                    } else {
                        CancelInteraction(request)
                    }

                    callback?.emit(response)
                    animatableState.value = null
                }
                Unit
            }
        }
}
