package home

import app.flow3.ComposableScope

/** The home screen's state while its widgets load. */
object HomeLoading : ComposableScope
