/*
 * Loaded view state: a filter view item and an offline-alert flag.
 */
package searchfilter.ui

data class ViewLoaded(
    val viewItem: SearchFilterViewItem,
    val isSearchOfflineAlertVisible: Boolean
) : SearchFilterViewState
