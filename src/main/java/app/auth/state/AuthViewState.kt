package app.auth.state

import app.flow3.ComposableScope

/** A state of the authentication screen; every state carries the shared [AuthenticationViewItem]. */
sealed class AuthViewState : ComposableScope {
    abstract val viewItem: AuthenticationViewItem
}
