package app.content4

data class CallToAction(
    override val id: String,
    override val position: Int,
    override val title: String,
    override val typeTag: String
) : BaseCard() {

    // Hashed and printed in id, title, position order rather than constructor order.
    override fun hashCode(): Int {
        // Position is mixed in as the raw Int; for example, an id hash of 1 with an empty title
        // gives 31, then 961 plus position.
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + position
        return result * 31 + typeTag.hashCode()
    }

    override fun toString(): String =
        "CTA(id=$id, title=$title, position=$position, typeTag=$typeTag)"
}
