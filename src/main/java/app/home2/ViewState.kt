package app.home2

import app.flow3.ComposableScope

/**
 * State of the daily home widget.
 */
sealed class ViewState : ComposableScope
