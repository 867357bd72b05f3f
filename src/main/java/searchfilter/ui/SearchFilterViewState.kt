package searchfilter.ui

import app.flow3.ComposableScope

/**
 * State of the search filter dialog.
 */
sealed interface SearchFilterViewState : ComposableScope
