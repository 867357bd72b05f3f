/*
 * Holds the message string of a playlist deletion result; toString labels it DeletePlaylist.
 */
package app.graphql

data class DeletePlaylistPayload(
    val message: String
) {
    override fun toString(): String {
        return "DeletePlaylist(message=$message)"
    }
}
