/*
 * One item returned by resetStandardContent, identified only by its id.
 */
package app.graphql

data class ResetStandardContent(
    val id: String
)
