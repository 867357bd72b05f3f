/*
 * Bundles a playlist's id, name, optional client id, type and track count.
 */
package app.playlist3

import app.api.input.PlaylistType as DomainMapper

data class PlaylistDetails2(val id: String, val name: String, val clientId: String?, val type: DomainMapper, val trackCount: Int) {

    /**
     * Prints the label PlaylistDetails, not the class name.
     */
    override fun toString(): String =
        "PlaylistDetails(id=$id, name=$name, clientId=$clientId, type=$type, trackCount=$trackCount)"
}
