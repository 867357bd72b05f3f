/*
 * Wraps a carousel entry whose content is an untyped ArrayList, alongside the shared properties,
 * under AgendaType.Carousel. Equality and hashing reach into that list, so the item's identity
 * depends on the list's current elements.
 */
package app.home.items

class SpotlightCarouselItem(override val id: String,
                            override val title: String,
                            override val position: Int,
                            override val tab: HomeTab,
                            override val typeTag: String,
                            val items: ArrayList<*>
): FeedItem(AgendaType.Carousel) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpotlightCarouselItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (position != other.position) return false
        if (tab != other.tab) return false
        if (typeTag != other.typeTag) return false
        // ArrayList equality goes element by element and depends on order, so the same elements in
        // a different order make two items unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position
        result = 31 * result + tab.hashCode()
        result = 31 * result + typeTag.hashCode()
        // The list's hash is computed from its current elements. Mutating the list after the item
        // is stored in a hashed collection changes this value.
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpotlightCarousel(" +
                "id=$id, " +
                "title=$title, " +
                "position=$position, " +
                "tab=$tab, " +
                "typeTag=$typeTag, " +
                "items=$items" +
                ")"
    }

}
