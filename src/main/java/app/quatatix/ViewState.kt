package app.quatatix

import app.flow3.ComposableScope

/**
 * States of the minimized player.
 */
sealed class ViewState : ComposableScope
