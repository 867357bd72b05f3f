/*
 * PlayerContext variant that pairs an experience with a transition error.
 */
package app.widget5

import app.transition2.TransitionError
import experience.Experience

data class StateMachineError(
    val experience: Experience,
    val error: TransitionError
) : PlayerContext()
