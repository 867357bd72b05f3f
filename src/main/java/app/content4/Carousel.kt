/*
 * Describes a card with an optional subtitle and a nested list of BaseCard items.
 */
package app.content4

data class Carousel(
    override val position: Int,
    override val id: String,
    override val title: String,
    override val typeTag: String,
    val subtitle: String?,
    val items: ArrayList<BaseCard>,
) : BaseCard() {

    // Hashed and printed in id, title, position order rather than constructor order.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + position
        result = result * 31 + typeTag.hashCode()
        // A null subtitle adds 0 instead of throwing.
        result = result * 31 + (subtitle?.hashCode() ?: 0)
        // The hash follows the list's current contents, so adding or removing items after storing
        // a Carousel in a hashed collection changes its hash.
        return result * 31 + items.hashCode()
    }

    override fun toString(): String =
        "Carousel(id=$id, title=$title, position=$position, typeTag=$typeTag, subtitle=$subtitle, items=$items)"
}
