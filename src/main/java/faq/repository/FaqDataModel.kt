/*
 * Holds one FAQ entry's id, title and content as the data store keeps them.
 */
package faq.repository

data class FaqDataModel(
    val id: String,
    val title: String,
    val content: String
)
