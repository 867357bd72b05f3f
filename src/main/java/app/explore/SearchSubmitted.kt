package app.explore

/** The explore screen's search button was pressed. */
object SearchSubmitted : ExploreUiState()
