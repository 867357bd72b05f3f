/*
 * Screen state that GalleVanViewModel publishes for each mapped view item.
 */
package app.gallevan.ui

import app.flow3.ComposableScope

data class ViewLoaded(
    val viewItem: GalleVanViewItem,
) : ComposableScope
