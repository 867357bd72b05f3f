/*
 * Holds the id of one item returned by markAsUnplayed.
 */
package app.graphql

data class MarkAsUnplayed(val id: String)
