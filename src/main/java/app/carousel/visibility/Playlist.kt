/*
 * Visibility key for a playlist; two keys with equal ids match.
 */
package app.carousel.visibility


data class Playlist(val id: String) : VisibilityKey()
