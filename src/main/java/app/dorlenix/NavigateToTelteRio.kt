/*
 * Navigation event whose only payload is the course identifier string.
 */
package app.dorlenix

data class NavigateToTelteRio(val courseId: String) : NavigationEvent()
