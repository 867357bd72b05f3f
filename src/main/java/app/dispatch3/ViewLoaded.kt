/*
 * Screen state that wraps a loaded PlayerOptionsViewItem.
 */
package app.dispatch3

import app.flow3.ComposableScope

public data class ViewLoaded public constructor(public val viewItem: PlayerOptionsViewItem) : ComposableScope
