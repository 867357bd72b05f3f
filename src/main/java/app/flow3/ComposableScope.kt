package app.flow3

/** A screen's view state, as its [BaseViewModel] holds and publishes it. */
interface ComposableScope
