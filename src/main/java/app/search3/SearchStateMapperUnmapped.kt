/*
 * Members of SearchStateMapper moved out of it, left out of the build: another version's mapping of
 * search results resolved to the content store's models (PackModel, ContentItem, AuthorDetails,
 * CourseModel through CourseViewModelMapper and PlayableViewItemMapper, which don't build) into
 * app.card.ContentCardViewItem cards, and its filter mapping (searchfilter.ui.SearchFilterMapper).
 * The built mapper makes the rows from the search index's hits. Its imports were:
 *
 *   import java.util.Locale
 *   import org.quasania.android.R
 *   import org.quasania.presentation.playerModeManager.TrackPlaybackState
 *   import app.search.SearchFilterType
 *   import app.search.PlaylistItem
 *   import app.search.PackItem
 *   import app.search.CourseItem
 *   import app.search.SpeakerItem
 *   import app.search.ConversationItem
 *   import app.search.SearchFilterModel
 *   import pack.PackCategory
 *   import app.category.ProgressState
 *   import app.resources2.ResourceReader
 *   import app.time.InstantDateUtils
 *   import course2.CourseModel
 *   import app.content.model.InstructorRole
 *   import app.content.progress.CourseProgressItem
 *   import app.mapping6.ContentProgress
 *   import app.mapping6.ProgressMapper
 *   import app.mapping6.PlayableViewItemMapper
 *   import app.mapping6.CourseViewModelMapper
 *   import app.mapping6.CourseDomainMapperParams
 *   import app.mapper.Mapper
 *   import course3.NameJoiner
 *   import searchfilter.ui.SearchFilterMapper
 *   import searchfilter.ui.SearchFilterParams
 *   import searchfilter.ui.SearchFilterViewItem
 *   import app.searchfilter.SearchFilterEntry
 *   import app.searchfilter.SearchFilterKind
 *   import app.image.PlaylistCoverImage
 *   import app.image.UrlImage
 *   import app.layout.CardSize
 *   import app.card.ContentCardViewItem
 *   import app.badge.ProgressBadge
 *   import app.ui.toProgressBadge
 *
 * and its constructor:
 *
 * class SearchStateMapper(
 *     private val stringProvider: ResourceReader,
 *     private val namesFormatter: NameJoiner,
 *     private val courseDomainMapper: CourseViewModelMapper,
 *     private val sessionRowDomainMapper: PlayableViewItemMapper,
 *     private val searchFilterDomainMapper: SearchFilterMapper,
 *     private val contentProgressDomainMapper: ProgressMapper<ContentProgress>,
 *     private val playlistImageMapper: Mapper,
 *     private val dateTimeHelper: InstantDateUtils,
 * ) : Mapper() {
 */

    fun toSessionItem(model: CourseModel, state: TrackPlaybackState?): SearchItem.Session {
        val params = CourseDomainMapperParams(
            dashboard = model,
            trackPlaybackState = state,
        )
        val viewItemModel = courseDomainMapper.toViewModel(params)
        // The divider is switched off because search cards separate themselves.
        val sessionRow = sessionRowDomainMapper.toSessionRow(viewItemModel).copy(showDivider = false)
        val result = SearchItem.Session(
            model = sessionRow.toCardItem(),
            viewItem = sessionRow,
        )
        return result
    }


    private fun mapPlaylistItem(item: PlaylistItem): SearchItem.Playlist {
        val playlist = item.playlist
        val playlistItems = playlist.items
        val progress = contentProgressDomainMapper.toProgress(playlistItems)
        val newLabel = stringProvider.getString(R.string.playlist_new)
        // The "new" badge shows only when createdAt is set and recent; a null date gives no badge.
        val badge = if (playlist.createdAt?.let { dateTimeHelper.isRecent(it) } ?: false) newLabel else null
        val image = playlistImageMapper.map(playlist) as PlaylistCoverImage
        val subtitle = stringProvider.getString(R.string.waking_up_playlist)
        val allItemsFree = playlistItems.all { it.isFree }
        // Access is granted if the playlist is free, every item is free, or it is unlocked; an
        // empty item list counts as all free.
        val isAccessible = playlist.isFree || allItemsFree || playlist.isUnlocked
        val card = ContentCardViewItem(
            image,
            CardSize.sm,
            badge,
            subtitle,
            playlist.title,
            null,
            playlist.description,
            true,
            true,
            toProgressBadge(progress.state),
            progress.label,
            progress.value,
            playlist.isFree,
            allItemsFree,
            isAccessible,
            playlist.isUnlocked,
            progress.state == ProgressState.Finished,
        )
        return SearchItem.Playlist(
            id = playlist.id,
            model = card,
        )
    }

    private fun mapPackItem(item: PackItem): SearchItem.Series {
        val pack = item.pack
        val sessions = pack.sessions
        val subPacks = pack.subPacks
        val progress = contentProgressDomainMapper.toProgress(sessions.map { CourseProgressItem(it) })
        val countLabel =
            if (pack.isMultiPart && subPacks.size == 3) {
                stringProvider.getFormattedString(R.string.parts_count, subPacks.size)
            } else if (subPacks.size > 0) {
                stringProvider.getFormattedString(R.string.series_count, subPacks.size)
            } else {
                progress.label
            }
        // If neither the pack nor any session has an image, the URL becomes the string "null".
        val imageUrl =
            pack.imageUri?.toString()
                ?: sessions.firstOrNull { it.imageUri != null }?.imageUri.toString()
        val typeLabel = if (subPacks.isNotEmpty()) null else stringProvider.getString(R.string.series)
        val speakerNames =
            pack.authors.filter { it.type == InstructorRole.Speaker }.map { it.name }
        val speakers = namesFormatter.join(speakerNames)
        // With no sessions this is true, so an empty pack counts as accessible.
        val allSessionsFree = sessions.all { it.isFree }
        val card = ContentCardViewItem(
            UrlImage(imageUrl),
            CardSize.sm,
            pack.label,
            typeLabel,
            pack.title ?: "",
            speakers,
            pack.description,
            true,
            subPacks.isEmpty(),
            toProgressBadge(progress.state),
            countLabel,
            progress.value,
            pack.isFree,
            allSessionsFree,
            pack.isFree || allSessionsFree || pack.isUnlocked,
            pack.isUnlocked,
            progress.state == ProgressState.Finished,
        )
        // Upper-cased with Locale.ROOT so the lookup does not change with the device locale.
        val categoryName = pack.category.name.uppercase(Locale.ROOT)
        return SearchItem.Series(
            id = pack.id,
            model = card,
            isNew = pack.isNew,
            category = PackCategory.fromName(categoryName),
        )
    }

    private fun mapSpeakerItem(item: SpeakerItem): SearchItem.Speaker {
        val author = item.author
        // Speakers have no progress, price or lock state, so those card fields are fixed defaults.
        val card = ContentCardViewItem(
            UrlImage(author.imageUri.toString()),
            CardSize.sm,
            null,
            null,
            author.name,
            null,
            null,
            false,
            false,
            ProgressBadge.Default,
            "",
            0.0f,
            false,
            false,
            false,
            false,
            false,
        )
        return SearchItem.Speaker(
            id = author.id,
            model = card,
        )
    }

    private fun mapFilters(model: SearchParams): SearchFilterViewItem {
        val searchResult = model.searchResult
        val filters = searchResult.filters.map { mapFilter(it) }
        // Stored filters are reused unless the query keyword changed or none were stored yet
        val availableFilters =
            if (!model.isQueryKeywordUpdated && model.availableFilters.isNotEmpty()) {
                model.availableFilters
            } else {
                searchResult.allFilters.map { mapFilter(it) }
            }
        val params = SearchFilterParams(
            searchResult.query,
            searchResult.results.size,
            filters,
            model.selectedFilters,
            availableFilters,
            model.availableFilters,
        )
        val result = searchFilterDomainMapper.toViewItem(params)
        return result
    }

    companion object {
        @JvmStatic
        fun mapFilter(model: SearchFilterModel): SearchFilterEntry {
            // The when is exhaustive over SearchFilterType, so adding a type breaks compilation
            // here until it is mapped.
            val type =
                when (model.type) {
                    SearchFilterType.ContentFormat -> SearchFilterKind.ContentFormat
                    SearchFilterType.ContentLength -> SearchFilterKind.ContentLength
                    SearchFilterType.ContentType -> SearchFilterKind.ContentType
                }
            return SearchFilterEntry(
                id = model.id,
                name = model.title,
                type = type,
            )
        }
    }
