/*
 * Loaded state for widgets that include a button bar, exposing the offline-alert flag.
 */
package app.explore

import app.feed.items.ButtonBar as ButtonBarItem

data class WidgetButtonBarLoaded(
  val viewItem: ExploreViewItem,
  val buttonBar: ButtonBarItem,
  val searchOfflineAlertVisible: Boolean
) : SearchUiState() {
  override fun isSearchOfflineAlertVisible(): Boolean = searchOfflineAlertVisible
}
