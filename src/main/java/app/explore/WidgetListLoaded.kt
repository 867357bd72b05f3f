/*
 * Loaded state without a button bar, exposing the offline-alert flag.
 */
package app.explore

data class WidgetListLoaded(
  val viewItem: ExploreViewItem,
  val searchOfflineAlertVisible: Boolean
) : SearchUiState() {
  override fun isSearchOfflineAlertVisible(): Boolean = searchOfflineAlertVisible
}
