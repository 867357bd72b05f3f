/*
 * Describes one carousel widget: its title, its ordered carousel items, whether the view should
 * scroll back to the start, and its id, position and type tag. Equality and hashing cover all six
 * values.
 */
package home.carousel

class WidgetCarouselCardViewItem(
    val widgetTitle: String,
    val items: ArrayList<CarouselItem>,
    val shouldScrollToBeginning: Boolean,
    val widgetId: String,
    val widgetPosition: Int,
    val widgetTypeTag: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetCarouselCardViewItem) return false
        // The items lists use list equality, so two widgets match only if their items are pairwise
        // equal in the same order.
        return widgetTitle == other.widgetTitle &&
            items == other.items &&
            shouldScrollToBeginning == other.shouldScrollToBeginning &&
            widgetId == other.widgetId &&
            widgetPosition == other.widgetPosition &&
            widgetTypeTag == other.widgetTypeTag
    }

    override fun hashCode(): Int {
        var hash = widgetTitle.hashCode()
        hash = 31 * hash + items.hashCode()
        // Uses 1231 for true and 1237 for false, the same constants as Java's Boolean.hashCode, so
        // flipping the flag changes the hash.
        hash = 31 * hash + (if (shouldScrollToBeginning) 1231 else 1237)
        hash = 31 * hash + widgetId.hashCode()
        hash = 31 * hash + widgetPosition
        return 31 * hash + widgetTypeTag.hashCode()
    }

    override fun toString(): String {
        return "WidgetCarouselCardViewItem(widgetTitle=${widgetTitle}, items=${items}, shouldScrollToBeginning=${shouldScrollToBeginning}, widgetId=${widgetId}, widgetPosition=${widgetPosition}, widgetTypeTag=${widgetTypeTag})"
    }
}
