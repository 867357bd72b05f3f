package app.home2

import app.flow3.ComposableScope

/**
 * State of the daily home widget.
 */
sealed class ViewState : ComposableScope

/** Before the first load completes (and while a failed one waits for the network). */
object Loading : ViewState()
