/*
 * Describes a card holding a row of BarItem entries, with hand-written hashing and printing.
 */
package app.content4

data class ButtonBar(
    override val position: Int,
    override val id: String,
    override val title: String,
    override val typeTag: String,
    val barItems: List<BarItem>
) : BaseCard() {

    // Hashed and printed in id, title, position order rather than constructor order.
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so the same fields in another order give a
        // different hash.
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + position
        result = result * 31 + typeTag.hashCode()
        // The list hash depends on every BarItem in order.
        return result * 31 + barItems.hashCode()
    }

    override fun toString(): String =
        "ButtonBar(id=$id, title=$title, position=$position, typeTag=$typeTag, barItems=$barItems)"
}
