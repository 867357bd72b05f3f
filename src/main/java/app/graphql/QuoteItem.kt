/*
 * One quote from the content list: its __typename and the parsed quoteFragment fields.
 */
package app.graphql

import app.fragment.QuoteFragment

data class QuoteItem(
    val typename: String,
    val quoteFragment: QuoteFragment
) {
    override fun toString(): String {
        return "Quote(__typename=$typename, quoteFragment=$quoteFragment)"
    }
}
