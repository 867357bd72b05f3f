/*
 * Holds an up-next feed entry with just the five shared properties under AgendaType.Carousel, the
 * same fields that TopAgendaItem and PinnedItem carry.
 */
package app.home.items

class UpNextItem(override val id: String,
                 override val title: String,
                 override val position: Int,
                 override val tab: HomeTab,
                 override val typeTag: String
): FeedItem(AgendaType.Carousel) {
    /**
     * Despite the identical fields, an UpNextItem never equals a TopAgendaItem or PinnedItem with
     * the same values, because the is check requires this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpNextItem) return false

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

    override fun toString(): String {
        // Printed under the label UpNext, which distinguishes it in logs from the look-alike
        // classes.
        return "UpNext(" +
                "id=$id, " +
                "title=$title, " +
                "position=$position, " +
                "tab=$tab, " +
                "typeTag=$typeTag" +
                ")"
    }


}
