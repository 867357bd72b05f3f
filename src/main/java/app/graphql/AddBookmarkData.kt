/*
 * Mutation response data wrapping the addBookmark field as a list of AddBookmark entries.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class AddBookmarkData(
      val addBookmark: List<AddBookmark>
) : Mutation.Data {
  override fun toString(): String = "Data(addBookmark=$addBookmark)"
}
