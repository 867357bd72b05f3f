/*
 * Maps a QuaveViaModel to a WidgetPinnedViewItem, in the forward direction only. Each content kind
 * first becomes an intermediate row through the pack or playlist mapper. That row is then copied
 * field by field into a PinnedViewItem, and the widget title passes through unchanged.
 */
package quavevia

import app.content.kind.ContentItemKind
import app.content.kind.NoKind
import app.content.kind.PackKind
import app.mapping6.ContentViewModelMapper
import app.mapping6.PlaylistMapper
import app.mapper.Mapper
import metadata.toProgressState
import fenvevia.FenveViaMapper

class QuaveViaMapper(
    private val packDomainMapper: ContentViewModelMapper,
    private val fenveViaDomainMapper: FenveViaMapper,
    private val playlistRowDomainMapper: PlaylistMapper,
) : Mapper<QuaveViaModel, WidgetPinnedViewItem> {
    override fun mapToViewModel(model: QuaveViaModel): WidgetPinnedViewItem {
        return WidgetPinnedViewItem(
            title = model.widgetTitle,
            items = model.items
                .map {
                    // Packs pass through two mappers (pack view model, then FenveVia row), while
                    // playlists pass through one. NoKind yields null, which filterNotNull drops,
                    // so [Pack, NoKind, ContentItem] becomes two rows in that order.
                    when (it) {
                        is PackKind -> fenveViaDomainMapper.toViewItem(packDomainMapper.toViewModel(it.pack))
                        is ContentItemKind -> playlistRowDomainMapper.toPlaylistViewItem(it.playlist)
                        is NoKind -> null
                    }
                }
                .filterNotNull()
                .map {
                    // Some flags are renamed during the copy: isBookmarked becomes isSavedVisible,
                    // isDownloaded becomes isDownloadedVisible and isPinned becomes
                    // isPinnedVisible. progressStatus is converted with toProgressState.
                    PinnedViewItem(
                        id = it.id,
                        title = it.title,
                        subtitle = it.subtitle,
                        imageType = it.image,
                        packMetadataState = it.progressStatus.toProgressState(),
                        packMetadataText = it.progressBarText,
                        progressBarPercent = it.progressBarPercent,
                        isDotVisible = it.isDotVisible,
                        isSavedVisible = it.isBookmarked,
                        isDownloadedVisible = it.isDownloaded,
                        isPinnedVisible = it.isPinned,
                        isPlayed = it.isPlayed,
                        isPlaylist = it.isPlaylist,
                    )
                } as ArrayList<PinnedViewItem>,
        )
    }

    /**
     * Always throws, so no WidgetPinnedViewItem can be mapped back to a model.
     */
    override fun reverseMap(viewModel: WidgetPinnedViewItem): QuaveViaModel {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
