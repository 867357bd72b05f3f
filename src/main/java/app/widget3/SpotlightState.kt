package app.widget3

import app.flow3.ComposableScope

/**
 * State of the spotlight widget.
 */
sealed class SpotlightState : ComposableScope
