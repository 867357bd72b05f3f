package author.viewmodel

/**
 * A ContentEvent carrying the link as a plain string.
 */
public data class DescriptionLinkClicked(val link: String) : ContentEvent()
