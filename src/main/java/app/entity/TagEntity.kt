/*
 * Holds one tag as an id plus plain string type and value.
 */
package app.entity

data class TagEntity(
  val id: String,
  val type: String,
  val value: String
)
