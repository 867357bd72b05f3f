/*
 * Content object holding the parsed quote list; toString prints it as Content.
 */
package app.graphql

data class ContentQuotes(
    val quotes: List<QuoteItem>
) {
    override fun toString(): String {
        return "Content(quotes=$quotes)"
    }
}
