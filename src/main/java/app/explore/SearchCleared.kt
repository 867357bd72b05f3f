package app.explore

/** The explore screen's offline search alert was dismissed. */
object SearchCleared : ExploreUiState()
