/*
 * Holds a loaded playlist item and an index as a successful IxriDor result, with value-based
 * equality.
 */
package app.sleep

import contentinfo.ContentItem

class PlaylistSuccess(val playlist: ContentItem, val index: Int) :
    IxriDorMeditationResult() {
    /**
     * Treats two results as equal only when both the playlist and the index are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistSuccess) return false

        if (playlist != other.playlist) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playlist.hashCode()
        // For example, a playlist hash h and index 2 give 31·h + 2.
        result = 31 * result + index.hashCode()
        return result
    }

    /**
     * Prints the label "Success" rather than the class name.
     */
    override fun toString(): String {
        return "Success(playlist=$playlist, index=$index)"
    }

}
