/*
 * Holds a typename together with a PlaylistFragment and gives the pair value equality over both
 * fields.
 */
package app.fragment

class Playlist(
    __typename: String,
    playlistFragment: PlaylistFragment
) {
    val __typename: String = __typename
    val playlistFragment: PlaylistFragment = playlistFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Playlist) return false

        if (__typename != other.__typename) return false
        if (playlistFragment != other.playlistFragment) return false

        return true
    }

    /**
     * Combines the hashes as 31 * typename hash + fragment hash, which stays consistent with
     * equals because both compare the same two fields.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + playlistFragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "Playlist(__typename=$__typename, playlistFragment=$playlistFragment)"
    }
}
