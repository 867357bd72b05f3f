/*
 * Screen state once the countdown settings view item is available.
 */
package app.paywall

import app.flow3.ComposableScope

data class ViewLoadedState(val viewItem: CountdownSettingsViewItem) : ComposableScope {
    override fun toString(): String = "ViewLoaded(viewItem=$viewItem)"
}
