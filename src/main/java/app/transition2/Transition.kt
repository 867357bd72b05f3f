package app.transition2

/**
 * Result of a state transition: the new state, an optional error and an optional side effect.
 */
data class Transition(
    val newState: State,
    val error: TransitionError?,
    val sideEffect: SideEffect?
)
