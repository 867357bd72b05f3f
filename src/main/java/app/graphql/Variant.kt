/*
 * One experiment variant with its id, name and weight.
 */
package app.graphql

data class Variant(
      val id: String,
      val name: String,
      val weight: Double
)
