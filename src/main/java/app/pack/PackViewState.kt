package app.pack

import app.flow3.ComposableScope

/** State of the pack lander screen. */
sealed class PackViewState : ComposableScope
