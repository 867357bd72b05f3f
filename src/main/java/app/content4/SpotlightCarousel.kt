/*
 * Models a card that groups a title, a position, a type tag and a list of arbitrary items, with
 * equality, hashing and text form built from those five properties. It extends BaseCard rather
 * than ContentItem.
 */
package app.content4

class SpotlightCarousel(
    override val id: String,
    override val title: String,
    override val position: Int,
    override val typeTag: String,
    val items: ArrayList<Any>,
) : BaseCard() {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SpotlightCarousel) return false

        if(this.id != other.id) return false
        if(this.title != other.title) return false
        if(this.position != other.position) return false
        if(this.typeTag != other.typeTag) return false
        // ArrayList equality compares elements pairwise in order, so the same items in a different
        // order make the carousels unequal.
        if(this.items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + typeTag.hashCode()
        // items is a mutable list, so adding or removing elements changes this hash.
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString{
            append("SpotlightCarousel(")
            append("id=")
            append(this@SpotlightCarousel.id)
            append(", title=")
            append(this@SpotlightCarousel.title)
            append(", position=")
            append(this@SpotlightCarousel.position)
            append(", typeTag=")
            append(this@SpotlightCarousel.typeTag)
            append(", items=")
            append(this@SpotlightCarousel.items)
            append(")")
        }
    }
}
