package author.viewmodel

/**
 * Module-internal NavigationEvent identified only by a course id string.
 */
internal data class NavigateToConversation(val courseId: String) : NavigationEvent()
