package app.search3

/**
 * Search state when results could not be loaded.
 */
data class ViewError(override val isOfflineAlertVisible: Boolean) : SearchViewState()
