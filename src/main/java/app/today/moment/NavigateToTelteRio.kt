/*
 * Navigation event named NavigateToTelteRio, carrying only the moment's id.
 */
package app.today.moment

data class NavigateToTelteRio(val momentId: String) : NavigationEvent()
