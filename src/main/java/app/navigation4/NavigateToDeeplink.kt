/*
 * Action carrying the URL of a deeplink to navigate to.
 */
package app.navigation4

data class NavigateToDeeplink(
    val url: String,
): IntroPartAction()
