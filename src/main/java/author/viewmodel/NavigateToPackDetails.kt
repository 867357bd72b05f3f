package author.viewmodel

/**
 * Internal NavigationEvent holding a pack id; equal ids compare equal.
 */
internal data class NavigateToPackDetails(val packId: String) : NavigationEvent()
