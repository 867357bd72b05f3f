/*
 * Navigation event carrying a link string, either an external link or a deeplink.
 */
package app.widget3

data class OpenLink(val link: String) : SpotlightEvent()
