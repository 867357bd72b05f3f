package app.search3

import app.flow3.ComposableContent

/**
 * Events the search screen sends to [SearchPresenter].
 */
sealed class SearchEvent2 : ComposableContent

/** The search field's clear button: the query and its results are cleared. */
object ClearQueryClicked : SearchEvent2()

/** The screen (re)opened, or its offline alert was dismissed: the alert hides. */
object SearchInitialized : SearchEvent2()

/** The filter dialog's picks were applied. */
object SearchFiltersApplied : SearchEvent2()

/** The screen is left by its back button: the query is reset for the next visit. */
object SearchCleared : SearchEvent2()
