package app.widget.tab

import app.collection.view.CollectionViewItem
import app.content4.BarItem

data class WidgetButtonBarTabViewItem(
    val id: String,
    val title: String,
    val position: Int,
    val scrollEventId: Int,
    val buttonBarScrollEventId: Int,
    val buttonBars: List<BarItem>,
    val selectedBarId: String?,
    val collection: CollectionViewItem?,
) {
    /**
     * Returns the position of the bar whose id matches selectedBarId, or -1 when none is
     * selected or none matches.
     */
    fun indexOfSelectedBar(): Int {
        selectedBarId?.let { selectedId ->
            buttonBars.forEachIndexed { index, button -> if ( button.id == selectedId ) return index }
        }
        return -1
    }
}
