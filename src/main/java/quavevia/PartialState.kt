package quavevia

/** A partial state of the pinned items screen that its reducer folds into the view state. */
sealed class PartialState
