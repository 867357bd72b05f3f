package author.viewmodel

/**
 * A NavigationEvent holding a link string; equal links compare equal.
 */
public data class HandleDescriptionLinkClicked(val link: String) : NavigationEvent()
