/*
 * CompletionScreenItem variant that pairs an experience with a transition error.
 */
package app.widget5

import app.transition2.TransitionError
import experience.Experience

data class StateMachineErrorResult(
    val experience: Experience,
    val error: TransitionError,
) : CompletionScreenItem() {
    /**
     * Prints with the StateMachineError label, the same one the PlayerContext variant's default
     * toString uses.
     */
    override fun toString(): String = "StateMachineError(experience=$experience, error=$error)"
}
