package app.home.widget

import app.flow3.ComposableScope

/**
 * State of a home widget.
 */
sealed class BoxAlignment : ComposableScope
