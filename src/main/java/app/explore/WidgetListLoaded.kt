package app.explore

/**
 * Explore state used when no button bar is visible.
 */
data class WidgetListLoaded(
  val viewItem: ExploreViewItem,
  override val isSearchOfflineAlertVisible: Boolean
) : SearchUiState()
