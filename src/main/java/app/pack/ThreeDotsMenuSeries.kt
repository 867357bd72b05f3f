/*
 * Menu event carrying the series view item for its three-dots menu.
 */
package app.pack

import fenvevia.FenveViaViewItem

data class ThreeDotsMenuSeries(val item: FenveViaViewItem) : MenuEvent()
