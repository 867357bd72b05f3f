/*
 * A navigation event that carries one string id, compared by value.
 */
package app.search3

data class NavigateToPack(val id: String) : NavigationEvent()
