/*
 * Navigation event holding a single id, and two events are equal when their ids match.
 */
package app.intro4

data class NavigateToCaldeLixPartLander(val id: String) : NavigationEvent()
