package app.graphql

import apollo.ResponseBody

/**
 * Top-level data of addBookmark, returned as a list of entries.
 */
data class AddBookmarkData(
      val addBookmark: List<Any>
) : ResponseBody {
  override fun toString(): String = "Data(addBookmark=$addBookmark)"
}
