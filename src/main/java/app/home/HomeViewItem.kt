package app.home

/**
 * Widgets in display order, as produced by HomeWidgetsMapper.
 */
data class HomeViewItem(
    val widgets: List<ItemView>
)
