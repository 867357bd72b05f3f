package app.mapping2

import app.fragment.PlaylistFragment
import app.graphql.ContentHistoryData
import app.mode.ContentType
import app.mapper.Mapper
import app.playback.history3.Activity2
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
                // Rank is the item's zero-based position, so the order of sessions follows the
                // fragment's item list.
                val sessions = fragment.items.mapIndexed { index, item ->
                    val type = TrackKind.entries.find { it.name.equals(item.type.name.replace("_", ""), ignoreCase = true) } ?: TrackKind.Course
                    PlaylistSession(sessionId = item.hash, playlistId = fragment.id, type = type, rank = index)
                }
                // The fragment's type must match a PlaylistType name, ignoring case, or this
                // throws. A missing clientId or description becomes an empty string.
                PlaylistBaseData(
                    id = fragment.id,
                    clientId = fragment.clientId ?: "",
                    title = fragment.title,
                    description = fragment.description ?: "",
                    image = fragment.image?.uri,
                    createdAt = fragment.createdAt,
                    updatedAt = fragment.updatedAt,
                    newUntil = fragment.newUntil,
                    sessions = sessions,
                    type = PlaylistType.entries.find { it.name.equals(fragment.type.name, ignoreCase = true) }!!
                )
            }
            else -> (data as ContentHistoryData).contentHistory.map { history ->
                Activity2(
                    id = history.id,
                    playedAt = history.playedAt,
                    widgetId = history.hash,
                    contentType = ContentType.findByType(history.type.name),
                    sessionDurationSeconds = history.sessionDurationSeconds,
                    totalDurationSeconds = history.totalDurationSeconds ?: 0,
                    totalSessions = history.totalSessions
                )
            }
        }
    }
}
