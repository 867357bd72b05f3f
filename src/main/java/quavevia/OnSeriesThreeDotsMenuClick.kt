/*
 * Event wrapping a pinned row; QuaveViaFunction kinds other than 0-2 send it to handleEvent.
 */
package quavevia

data class OnSeriesThreeDotsMenuClick(val pinnedViewItem: PinnedViewItem) : BaseEvent()
