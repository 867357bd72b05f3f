package app.auth3

import app.flow3.ContentState

/**
 * The only state shape the sign-in reducer reads and emits.
 */
data class ViewLoaded(val viewItem: SignInViewItem) : ContentState
