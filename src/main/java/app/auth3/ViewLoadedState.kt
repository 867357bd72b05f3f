/*
 * Wraps one SignInViewItem as the only state SignInReducer accepts.
 */
package app.auth3

import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: SignInViewItem) : ComposableScope
