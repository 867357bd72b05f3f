/*
 * Represents the top agenda entry by its five shared properties and passes AgendaType.Carousel to
 * FeedItem. It has no fields of its own.
 */
package app.home.items

class TopAgendaItem(override val id: String,
               override val title: String,
               override val position: Int,
               override val tab: HomeTab,
               override val typeTag: String
): FeedItem(AgendaType.Carousel) {
    /**
     * All five properties must match, and only another TopAgendaItem can qualify.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopAgendaItem) return false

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
        // position is added as its raw Int. Two entries that differ only by one position end up
        // with hashes 961 apart, because the tab and typeTag steps multiply the gap by 31 twice.
        result = 31 * result + position
        result = 31 * result + tab.hashCode()
        result = 31 * result + typeTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopAgenda(" +
                "id=$id, " +
                "title=$title, " +
                "position=$position, " +
                "tab=$tab, " +
                "typeTag=$typeTag" +
                ")"
    }


}
