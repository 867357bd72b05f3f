/*
 * QuoteDestination identified by a single quote id; equals, hashCode and toString all use only
 * that string, so two instances with equal ids compare equal.
 */
package app.globalactions

class QuoteDetails(
    val quoteId: String,
) : QuoteDestination() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteDetails) return false

        if (quoteId != other.quoteId) return false

        return true
    }

    override fun hashCode(): Int {
        return quoteId.hashCode()
    }

    override fun toString(): String {
        return "QuoteDetails(quoteId=$quoteId)"
    }
}
