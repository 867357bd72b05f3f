/*
 * Holds the id field returned for one added bookmark.
 */
package app.graphql

data class AddBookmark(
      val id: String
)
