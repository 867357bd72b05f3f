/*
 * Turns an UpNextResult paired with a string into a lander view item. The string becomes the
 * header title. Each result entry is converted, in its original order, into a series, session or
 * playlist content item by chaining two mappers, and a localized tag is stamped on the result with
 * copy. Only the forward direction exists: unmap always throws, so this mapper cannot round-trip a
 * lander item back into a result.
 */
package app.upnext

import app.content3.ConversationEntry
import app.content3.PackEntry
import app.content3.PlaylistEntry
import app.content3.UpNextResult
import app.lander.viewitem.InformationViewItem
import app.lander.viewitem.TextViewItem
import app.mapper.Mapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaylistParams
import app.mapping6.SleepRepository
import contentinfo.AccessScope
import app.resources2.ResourceReader
import org.quasania.android.R
import fenvevia.FenveViaMapper
import upnext.lander.events.LanderContentItem
import upnext.lander.events.UpNextLanderViewItem

/**
 * Each entry kind has its own pair of collaborators: packDomainMapper then fenveViaDomainMapper
 * for packs, courseDomainMapper then sessionRowDomainMapper for conversations, and
 * playlistDomainMapper alone for playlists. stringProvider supplies every tag.
 */
class UpNextStateMapper(
    private val courseDomainMapper: CourseViewModelMapper,
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val packDomainMapper: ContentViewModelMapper,
    private val playlistDomainMapper: SleepRepository,
    private val fenveViaDomainMapper: FenveViaMapper,
    private val stringProvider: ResourceReader,
) : Mapper<Pair<UpNextResult, String>, UpNextLanderViewItem>() {
    override fun map(model: Pair<UpNextResult, String>): UpNextLanderViewItem {
        // The second element of the pair is used only as the header title; it is never looked up
        // or matched against the results.
        val (value, resultId) = model
        // Only the title carries data. Short title and progress text are empty strings and the
        // description is an empty list, so nothing else in the header depends on the result.
        return UpNextLanderViewItem(
            informationViewItem =
                InformationViewItem(
                    title = resultId,
                    shortTitle = "",
                    description = emptyList(),
                    progressViewItem = TextViewItem(""),
                ),
            contents =
                value.results.map {
                    // The when is an expression with no else branch. Kotlin accepts that only if
                    // the compiler sees these three entry types as covering every element of
                    // results, so a new entry type has to get a branch here.
                    when (it) {
                        is PackEntry -> {
                            // Pack to view model, then to a series view item. copy replaces
                            // whatever tag the mapper set with the localized series string.
                            LanderContentItem.Series(
                                seriesViewItem =
                                    fenveViaDomainMapper
                                        .toViewItem(packDomainMapper.toViewModel(it.pack))
                                        .copy(tag = stringProvider.getString(R.string.series))
                            )
                        }
                        is ConversationEntry -> {
                            // A conversation becomes a session row. It is first wrapped in
                            // CourseDomainMapperParams with no parent content, then mapped to a
                            // view model and then to a playable item, and finally retagged with
                            // the conversation string.
                            LanderContentItem.Session(
                                sessionViewItem =
                                    sessionRowDomainMapper
                                        .mapCourseItem(
                                            courseDomainMapper.buildViewModel(
                                                CourseDomainMapperParams(
                                                    model = it.conversation,
                                                    parentContent = null,
                                                )
                                            )
                                        )
                                        .copy(
                                            tag = stringProvider.getString(R.string.conversation)
                                        )
                            )
                        }
                        is PlaylistEntry -> {
                            // The playlist is mapped with currentSession set to null, so no
                            // session of it is passed in as the current one. The tag then depends
                            // on the playlist's access scope.
                            LanderContentItem.Playlist(
                                playlistViewItem =
                                    playlistDomainMapper
                                        .toPlaylistItem(
                                            PlaylistParams(playlist = it.playlist, currentSession = null)
                                        )
                                        .copy(
                                            tag =
                                                if (it.playlist.accessScope == AccessScope.Internal) {
                                                    // Only the Internal access scope gets this dedicated
                                                    // tag; every other scope falls through to the
                                                    // generic playlist string.
                                                    stringProvider.getString(
                                                        R.string.waking_up_playlist
                                                    )
                                                } else {
                                                    stringProvider.getString(R.string.playlist)
                                                }
                                        )
                            )
                        }
                    }
                },
        )
    }

    /**
     * One-way mapper: any call throws UnsupportedOperationException.
     */
    override fun unmap(viewModel: UpNextLanderViewItem): Pair<UpNextResult, String> =
        throw UnsupportedOperationException("This operation is not supported")
}
