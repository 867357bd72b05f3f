/*
 * Holds an audio item's id, length and optional url, printed by toString.
 */
package app.graphql

data class Audio(
    val id: String,
    val length: Int,
    val url: String?
) {
    override fun toString(): String = "Audio(id=$id, length=$length, url=$url)"
}
