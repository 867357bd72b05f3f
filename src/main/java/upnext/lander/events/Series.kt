/*
 * Lander content item that wraps a FenveViaViewItem as its series.
 */
package upnext.lander.events

import fenvevia.FenveViaViewItem

data class Series(val series: FenveViaViewItem) : LanderContentItem()
