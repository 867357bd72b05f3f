/*
 * Screen state wrapping a mapped view item, posted whenever the view model's combined sources
 * emit.
 */
package app.interlude

import app.flow3.ComposableScope

data class ViewLoadedEvent(
    val viewItem: NorvoNexViewItem
) : ComposableScope
