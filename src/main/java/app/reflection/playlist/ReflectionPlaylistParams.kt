/*
 * Carries the inputs for building a reflection playlist: an optional starting session id, a
 * fallback list and the navigation source, with value equality over all three.
 */
package app.reflection.playlist

import org.quasania.presentation.analytics.DefaultNavigationSource
import org.quasania.presentation.analytics.NavigationSource

/**
 * All three have defaults, so a call with no arguments means no start session, an empty fallback
 * and DefaultNavigationSource.
 */
class ReflectionPlaylistParams(
    val startSessionId: String? = null,
    val fallbackPlaylist: List<Any> = emptyList(),
    val source: NavigationSource = DefaultNavigationSource
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReflectionPlaylistParams) {
            return false
        }
        if (startSessionId != other.startSessionId) {
            return false
        }
        if (fallbackPlaylist != other.fallbackPlaylist) {
            return false
        }
        if (source != other.source) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val startId = startSessionId
        val startHash = if (startId != null) startId.hashCode() else 0
        // A null id hashes as 0; with all defaults this gives source.hashCode() + (0 * 31 + 1) *
        // 31, because an empty list hashes to 1, so source.hashCode() + 31.
        return source.hashCode() + (startHash * 31 + fallbackPlaylist.hashCode()) * 31
    }

    public override fun toString(): String {
        val builder = StringBuilder("Params(startSessionId=")
        builder.append(startSessionId)
        builder.append(", fallbackPlaylist=")
        builder.append(fallbackPlaylist)
        builder.append(", source=")
        builder.append(source)
        builder.append(")")
        return builder.toString()
    }
}
