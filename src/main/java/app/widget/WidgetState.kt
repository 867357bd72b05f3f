package app.widget

import app.flow3.ComposableScope

/** State of a home widget's screen. */
sealed class WidgetState : ComposableScope
