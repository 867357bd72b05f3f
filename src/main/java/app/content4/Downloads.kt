package app.content4

data class Downloads(
    override val id: String,
    override val position: Int,
    override val title: String,
    override val typeTag: String,
) : BaseCard() {

    // Hashed and printed in id, title, position order rather than constructor order.
    override fun hashCode(): Int {
        // This is the same scheme as CallToAction, so equal fields give the same hash in both
        // types.
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + position
        return result * 31 + typeTag.hashCode()
    }

    override fun toString(): String =
        "Downloads(id=$id, title=$title, position=$position, typeTag=$typeTag)"
}
