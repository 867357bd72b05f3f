/*
 * Converts GraphQL response objects into playlist or playback-history domain models behind the
 * untyped Mapper<Any, Any> interface, with the constructor's mode choosing the conversion. The
 * caller must pass data whose runtime type matches that mode, because the casts throw
 * ClassCastException otherwise.
 */
package app.mapping2

import app.fragment.PlaylistFragment
import app.graphql.ContentHistoryData
import app.mode.ProgressTypeLookup
import app.mapper.Mapper
import app.playback.history3.PlaybackHistoryRemoteDataModel as Activity2
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistSession
import app.playlist2.PlaylistType
import app.playlist2.TrackKind

/**
 * Maps GraphQL data into domain models. Mode 0 maps a playlist fragment into
 * [PlaylistBaseData]; any other mode maps content history into a list of [Activity2].
 */
class BackoffPolicy(val mode: Int) : Mapper<Any, Any> {
    override fun map(data: Any): Any {
        return when (mode) {
            0 -> {
                val fragment = data as PlaylistFragment
                // Each item's type name has its underscores removed and is compared
                // case-insensitively with the TrackKind names, so a type named FOO_BAR matches an
                // entry named FooBar. A name with no match falls back to TrackKind.Course, and
                // index is the item's position in fragment.items.
                val sessions = fragment.items.mapIndexed { index, item ->
                    val type = TrackKind.entries.find { it.name.equals(item.type.name.replace("_", ""), ignoreCase = true) } ?: TrackKind.Course
                    PlaylistSession(sessionId = item.hash, playlistId = fragment.id, type = type, index = index)
                }
                // A null client_id or description becomes an empty string. The playlist type is
                // matched case-insensitively by name, and if no PlaylistType matches, !! throws
                // NullPointerException.
                PlaylistBaseData(
                    id = fragment.id,
                    clientId = fragment.client_id ?: "",
                    title = fragment.title,
                    description = fragment.description ?: "",
                    imageUri = fragment.image?.url,
                    createdAt = fragment.created_at,
                    updatedAt = fragment.updated_at,
                    newUntil = fragment.new_until,
                    sessions = sessions,
                    type = PlaylistType.entries.find { it.name.equals(fragment.type.name, ignoreCase = true) }!!
                )
            }
            else -> (data as ContentHistoryData).contentHistory.map { history ->
                Activity2(
                    id = history.id,
                    playedAt = history.played_at,
                    contentId = history.hash,
                    type = ProgressTypeLookup.findByType(history.type.name),
                    sessionDurationSeconds = history.session_duration_seconds,
                    totalDurationSeconds = history.total_duration_seconds ?: 0,
                    totalSessions = history.total_sessions
                )
            }
        }
    }
}
