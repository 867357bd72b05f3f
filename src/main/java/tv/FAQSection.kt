package tv

import zq.FAQCategory

/** One FAQ section of the help screen: its category, its title ([text]) and its HTML content. */
data class FAQSection(
    val category: FAQCategory,
    val text: String?,
    val content: String,
)
