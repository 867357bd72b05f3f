/*
 * State holding a loaded view item; RenameContentCallback posts it.
 */
package app.source

import app.flow3.ComposableScope

data class ViewLoaded(
    val viewItem: RenameContentViewItem,
) : ComposableScope
