/*
 * Navigation event holding a single id, and two events are equal when their ids match.
 */
package app.intro4

data class NavigateToPlaylistLander(val id: String) : NavigationEvent()
