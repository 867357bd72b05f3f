/*
 * Identifies a bookmark to remove by its hash and BookmarkType, and both are required.
 */
package app.api.input

data class RemoveBookmarkItemInput(
  val hash: String,
  val type: BookmarkType
)
