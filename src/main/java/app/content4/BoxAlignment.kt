package app.content4

import app.flow3.ComposableScope

/**
 * State of the content widget.
 */
sealed class BoxAlignment : ComposableScope
