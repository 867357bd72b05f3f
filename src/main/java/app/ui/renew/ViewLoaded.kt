/*
 * Screen state that carries the renew view item once it is built.
 */
package app.ui.renew

import app.flow3.ComposableScope

internal data class ViewLoaded(val viewItem: RenewSubscriptionViewItem) : ComposableScope
