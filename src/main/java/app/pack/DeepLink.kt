package app.pack

/**
 * Event to navigate to a deep link screen.
 *
 * @param url The url.
 */
internal data class DeepLink(val url: String) : MenuEvent()
