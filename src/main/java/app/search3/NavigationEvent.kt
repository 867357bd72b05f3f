package app.search3

import org.quasania.presentation.analytics.SearchResult

import app.flow3.Command

/**
 * Navigation commands of the search screen.
 */
sealed class NavigationEvent : Command

/** Leaves the search screen (or the filter dialog over it). */
object NavigateBack : NavigationEvent()

/** Opens a session's details: its pack, at the session. */
data class NavigateToCourseT(val itemId: String, val searchResult: SearchResult, val packId: String?) : NavigationEvent()

/** Opens the filter dialog over the search screen. */
object NavigateToSearchFilter : NavigationEvent()
