/*
 * Navigation payload holding only a copied playlist's id.
 */
package app.playlist

data class NavigateToCopiedPlaylist(
    val id: String,
) : ObjectSerializer()
