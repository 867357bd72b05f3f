/*
 * Immutable value pairing a help page with an FAQ title and content text.
 */
package app.help

data class FaqModel(
    val faqType: HelpPage,
    val title: String,
    val content: String,
)
