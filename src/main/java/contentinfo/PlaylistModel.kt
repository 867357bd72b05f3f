/*
 * Playlist data with bookmark and pin state plus its sessions, and checks derived from those
 * sessions' availability and newUntil instants.
 */
package contentinfo

import app.bookmark2.BookmarkedItem
import kotlinx.datetime.Instant as Timestamp

public data class PlaylistModel(
    val id: String,
    val clientId: String?,
    val title: String,
    val description: String,
    val imageUri: String?,
    val isBookmarked: Boolean,
    val bookmarkedAt: Timestamp?,
    val isPinned: Boolean,
    val createdAt: Timestamp,
    val updatedAt: Timestamp,
    val newUntil: Timestamp?,
    val sessions: List<BookmarkedItem>,
    val type: ContentKind,
) {

    /**
     * True only when every session is available and findEarliestNewUntil returns a non-null
     * instant. An empty session list gives false.
     */
    val hasNewUntil: Boolean
        get() {
            val sessionsAvailable = sessions.all { it.available }
            return sessionsAvailable && findEarliestNewUntil() != null
        }

    val hasBookmarkedSession: Boolean
        get() = sessions.any { it.available }

    fun findEarliestNewUntil(): Timestamp? {
        var earliestTimeStamp: Timestamp? = null
        // Sessions without a newUntil count as the zero timestamp, which means "none"
        val emptyTimestamp = Timestamp.fromEpochMilliseconds(0L)
        sessions.forEach {
            val newUntil = it.contentState.newUntil ?: emptyTimestamp
            if (earliestTimeStamp == null || (earliestTimeStamp?.compareTo(newUntil) ?: 0) > 0) {
                earliestTimeStamp = newUntil
            }
        }
        // Example: newUntil values of 10s and 5s after the epoch give 5s. Values of 10s and a
        // missing one give epoch zero, which is returned as null, so a single session without
        // newUntil hides all the others. An empty session list also gives null.
        return if (earliestTimeStamp?.compareTo(emptyTimestamp) == 0) null else earliestTimeStamp
    }
}
