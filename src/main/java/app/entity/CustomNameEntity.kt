/*
 * Pairs a string id with a name, with value-based equality as a data class.
 */
package app.entity

data class CustomNameEntity(
  val id:String,
  val name:String
)
