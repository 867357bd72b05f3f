/*
 * Describes a pinned feed entry by only its five shared properties and passes AgendaType.Carousel
 * to FeedItem. equals and hashCode use exactly those five, and a property left out of one of them
 * would break lookups in hashed collections.
 */
package app.home.items

class PinnedItem(override val id: String,
                 override val title: String,
                 override val position: Int,
                 override val tab: HomeTab,
                 override val typeTag: String
): FeedItem(AgendaType.Carousel) {
    /**
     * Two entries are equal only when id, title, position, tab and typeTag all match. Another item
     * class with the same values never compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinnedItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (position != other.position) return false
        if (tab != other.tab) return false
        if (typeTag != other.typeTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position
        result = 31 * result + tab.hashCode()
        result = 31 * result + typeTag.hashCode()
        return result
    }

    /**
     * The printed label is PinnedItems, which differs from the class name.
     */
    override fun toString(): String {
        return "PinnedItems(" +
                "id=$id, " +
                "title=$title, " +
                "position=$position, " +
                "tab=$tab, " +
                "typeTag=$typeTag" +
                ")"
    }


}
