/*
 * Turns one of three upstream results into ContainerSessions, picking the branch by the kind fixed
 * at construction. The argument is cast without checks, so callers must pair each kind with its
 * matching input type or the mapping fails at runtime. All conversion goes through the mappers
 * held by the PlaylistContentUseCase.
 */
package app.dispatch5

import app.bookmark2.BookmarkedItem
import app.category.PackModel
import app.mapping6.ContentParams
import app.mapping6.PlaylistDomainParams
import app.playlist.Playlist
import app.util.optional.Optional
import org.quasania.presentation.analytics.OtherNavigationSource

// kind picks the input: 0 = optional playlist, 1 = optional pack, anything else = list of playable content
class ContainerSessionsMapper(val useCases: PlaylistContentUseCase, val kind: Int) : Function1<Any, ContainerSessions> {
    override fun invoke(it: Any): ContainerSessions {
        return when (kind) {
            0 -> {
                // An empty playlist is treated like a missing one, which gives no sessions and
                // autoplay off.
                val playlist = (it as Optional<Playlist>).getOrNull()?.takeIf { it.items.isNotEmpty() }

                if (playlist != null) {
                    val sessions = useCases.playlistDomainMapper.map(PlaylistDomainParams(playlist, null)).sessions
                    ContainerSessions(sessions = sessions, isAutoPlayAvailable = true)
                } else {
                    ContainerSessions(sessions = emptyList(), isAutoPlayAvailable = false)
                }
            }
            1 -> {
                val pack = (it as Optional<PackModel>).getOrNull()?.takeIf { it.items.isNotEmpty() }

                if (pack != null) {
                    val packDomain = useCases.packDomainMapper.map(pack)
                    val sessions = useCases.sessionRowDomainMapper.mapCourses(packDomain.courses)
                    // Unlike the playlist and content branches, pack autoplay comes from the
                    // mapped pack instead of being fixed to true.
                    ContainerSessions(sessions = sessions, isAutoPlayAvailable = packDomain.isAutoPlayAvailable)
                } else {
                    ContainerSessions(sessions = emptyList(), isAutoPlayAvailable = false)
                }
            }
            else -> {
                val playableContent = (it as List<BookmarkedItem>)
                // Each item is mapped with OtherNavigationSource as its navigation source.
                val items = playableContent.map { content ->
                    useCases.playableContentDomainMapper.map(ContentParams(content, source = OtherNavigationSource))
                }

                val sessions = useCases.sessionRowDomainMapper.mapContent(items)
                // An empty list still gives isAutoPlayAvailable = true with no sessions, unlike
                // the empty playlist and pack cases.
                ContainerSessions(sessions = sessions, isAutoPlayAvailable = true)
            }
        }
    }
}
