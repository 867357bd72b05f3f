package profile.trends

import app.flow3.ComposableScope

/** A state of the trends screen: empty or loaded, each saying whether the customize sheet shows. */
sealed class ViewState : ComposableScope
