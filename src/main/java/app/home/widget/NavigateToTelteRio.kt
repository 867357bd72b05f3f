/*
 * Navigation event CollectionReducer emits for a session whose details aren't available.
 */
package app.home.widget

data class NavigateToTelteRio(val id: String, val isLesson: Boolean) : Platform()
