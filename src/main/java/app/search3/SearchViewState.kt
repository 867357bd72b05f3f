package app.search3

import app.flow3.ComposableScope

/**
 * State of the search screen: [ViewLoaded] or [ViewError]; each says whether the offline alert shows.
 */
sealed class SearchViewState : ComposableScope {
    abstract val isOfflineAlertVisible: Boolean
}
