/*
 * Event pairing the current settings view item with the initial one.
 */
package app.garrafen

import app.flow3.ComposableScope as ViewModelEvent

data class ViewLoaded(val viewItem: GarraFenSettingsViewItem, val initialViewItem: GarraFenSettingsViewItem) : ViewModelEvent
