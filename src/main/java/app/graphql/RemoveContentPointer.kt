/*
 * Holds the hash returned after removing a content pointer.
 */
package app.graphql

data class RemoveContentPointer(
  val hash: String,
)
