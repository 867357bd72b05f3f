/*
 * Carries a playlist feed entry with the shared properties plus an isActive flag and a hash
 * string, under AgendaType.Carousel. Its value semantics come from the hand-written equals and
 * hashCode, which cover all seven properties.
 */
package app.home.items

class PlaylistItem2(override val id: String,
                   override val title: String,
                   override val position: Int,
                   override val tab: HomeTab,
                   override val typeTag: String,
                   val isActive: Boolean,
                    val hash: String
): FeedItem(AgendaType.Carousel) {
    /**
     * Flipping isActive alone makes two otherwise identical entries unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistItem2) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (position != other.position) return false
        if (tab != other.tab) return false
        if (typeTag != other.typeTag) return false
        if (isActive != other.isActive) return false
        if (hash != other.hash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position
        result = 31 * result + tab.hashCode()
        result = 31 * result + typeTag.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the result
        // even when every other property matches.
        result = 31 * result + isActive.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    override fun toString(): String {
        // Printed under the label Playlist, not the class name.
        return "Playlist(" +
                "id=$id, " +
                "title=$title, " +
                "position=$position, " +
                "tab=$tab, " +
                "typeTag=$typeTag, " +
                "isActive=$isActive, " +
                "hash=$hash" +
                ")"
    }

}
