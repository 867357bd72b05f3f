/*
 * Navigation event that carries a URL and an optional token for a web app.
 */
package app.di4

data class NavigateToWebApp(
    val url: String,
    val token: String?
) : SubscriptionDetailsNavigationEvent()
