/*
 * Holds one image entry of the home feed as an immutable value and passes AgendaType.Carousel to
 * FeedItem. The hand-written equals, hashCode and toString all cover the same eight properties, so
 * two instances built from equal values compare and hash alike.
 */
package app.home.items

class ImageItem(override val id: String,
                override val title: String,
                override val position: Int,
                override val  tab: HomeTab,
                override val typeTag: String,
                val imageUrl: String,
                val imageTabletUrl: String,
                val deepLink: String?
): FeedItem(AgendaType.Carousel) {
    /**
     * Compares every constructor property. Kotlin classes are final by default, so the is check
     * accepts only an ImageItem itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (position != other.position) return false
        if (tab != other.tab) return false
        if (typeTag != other.typeTag) return false
        if (imageUrl != other.imageUrl) return false
        if (imageTabletUrl != other.imageTabletUrl) return false
        if (deepLink != other.deepLink) return false

        return true
    }

    /**
     * Folds each property into the total by multiplying by 31 and adding, and Int overflow wraps
     * silently. For an id hash of 1, a title hash of 2 and position 5, the first steps give 33 and
     * then 1028.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position
        result = 31 * result + tab.hashCode()
        result = 31 * result + typeTag.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageTabletUrl.hashCode()
        // A null deepLink adds 0, which matches equals, where two nulls count as equal.
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Image(" +
                "id=$id, " +
                "title=$title, " +
                "position=$position, " +
                "tab=$tab, " +
                "typeTag=$typeTag, " +
                "imageUrl=$imageUrl, " +
                "imageTabletUrl=$imageTabletUrl, " +
                "deepLink=$deepLink" +
                ")"
    }


}
