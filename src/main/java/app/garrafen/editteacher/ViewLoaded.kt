package app.garrafen.editteacher

import app.flow3.ComposableScope

// Loaded state; keeps the initial view item next to the current one.
data class ViewLoaded(val initialViewItem: GarraFenEditTeachersViewItem, val viewItem: GarraFenEditTeachersViewItem) : ComposableScope
