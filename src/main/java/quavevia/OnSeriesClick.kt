/*
 * Event wrapping a pinned row; QuaveViaFunction kind 2 passes it to handleEvent.
 */
package quavevia

data class OnSeriesClick(val pinnedViewItem: PinnedViewItem) : BaseEvent()
