/*
 * Holds only the id returned after updating the user.
 */
package app.graphql

data class UpdateMe(
      val id: String
)
