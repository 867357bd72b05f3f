/*
 * One FAQ entry with its id, title and content text.
 */
package app.graphql

data class Faq(
  val id: String,
  val title: String,
  val content: String,
)
