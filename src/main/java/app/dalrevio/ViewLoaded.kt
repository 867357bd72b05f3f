/*
 * Wraps a mapped DalreVioViewItem so it can serve as a ComposableScope.
 */
package app.dalrevio

import app.flow3.ComposableScope

internal data class ViewLoaded(val viewItem: DalreVioViewItem) : ComposableScope
