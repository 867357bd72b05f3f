/*
 * View state that carries the loaded lander item; LanderEventHandler sets it for action 0.
 */
package upnext.lander.events

data class ViewLoaded(val viewItem: UpNextLanderViewItem) : LanderViewState()
