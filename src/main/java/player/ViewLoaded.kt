package player

import app.flow3.ComposableScope

/**
 * The subscriber pushes only this type into state, and the view model seeds state with it.
 */
data class ViewLoaded(val viewItem: PlayerMetadataViewItem) : ComposableScope
