/*
 * A loaded search view whose own offline flag supplies the base state's alert property.
 */
package app.search3

data class ViewLoaded(
    val viewItem: SearchViewItem,
    val isSearchOfflineAlertVisible: Boolean,
) : SearchViewState() {

    override val isOfflineAlertVisible: Boolean get() = isSearchOfflineAlertVisible
}
