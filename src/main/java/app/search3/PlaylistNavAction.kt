/*
 * Builds the navigation request from search into the playlist graph, passing playlistId with
 * isSharedPlaylist fixed to false.
 */
package app.search3

import android.os.Bundle
import app.navigation9.BundleProvider
import org.quasania.android.R

data class PlaylistNavAction(val playlistId: String) : BundleProvider {
    override fun getPosition() = R.id.action_searchFragment_to_playlist_nav_graph

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("playlistId", this.playlistId)
            // The flag is constant, so two actions differ only by playlistId.
            result.putBoolean("isSharedPlaylist", false)
            return result
        }

    // Includes the fixed isSharedPlaylist flag
    override fun hashCode(): Int {
        // false.hashCode() is 1237, so a playlistId hashing to 2 gives 2 * 31 + 1237 = 1299.
        return playlistId.hashCode() * 31 + false.hashCode()
    }

    override fun toString(): String {
        return "ActionSearchFragmentToPlaylistNavGraph(playlistId=$playlistId, isSharedPlaylist=false)"
    }
}
