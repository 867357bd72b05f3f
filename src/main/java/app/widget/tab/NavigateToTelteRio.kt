/*
 * Navigation action that CollectionReducer uses for sessions whose details are unavailable.
 */
package app.widget.tab

internal data class NavigateToTelteRio(val id: String, val isLesson: Boolean) : NavigationAction()
