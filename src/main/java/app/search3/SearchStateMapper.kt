/*
 * Turns one search's params into the search screen's view item. toSearchState walks the hits in
 * ranking order. Each hit becomes a Playlist, Series or Speaker pack card by its type string, or a
 * Session through toSessionItem, and getHeader supplies a SectionHeader before each run of one
 * type. Beside the rows it builds click metadata keyed by hit id and, through mapFilters, the
 * filter button's state. The only state the mapper holds is the ResourceReader used for every
 * label.
 */
package app.search3

import android.net.Uri
import app.banner2.PackMetadataState
import app.course4.ContentCategory
import app.course4.CourseId
import app.course4.DailyDetails
import app.course4.PlayStatus
import app.course4.ProgressLabel
import app.model5.SearchHit
import course2.CourseModel
import course2.CourseType
import app.playlist3.SessionDetailsStatusViewItem
import app.playlist3.SessionRowViewItem
import app.resources2.ResourceReader
import app.ui.card.ImageSize
import card.items.PackCard
import card.items.TrackCard
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.PackCategory
import searchfilter.ui.SearchFilterViewItem

/**
 * Maps one search (the index's hits for the query and filters) to the search screen's view item: a
 * row per hit in ranking order, under a header each time the type changes; a session's access and
 * kind are its stored course's (SearchParams.courses). The hits' other-version
 * mapping over the content store's models stands in SearchStateMapperUnmapped.kt.
 */
class SearchStateMapper(
    private val stringProvider: ResourceReader,
) {

    /**
     * Builds a session's card and row from the hit alone, plus the stored course with the same id
     * when one is given. With a null course, isCaldeLix and isLesson are both false and access
     * falls back to the hit's isFree.
     */
    fun toSessionItem(model: SearchHit, course: CourseModel?, state: TrackPlaybackState?): Session {
        // A hit the store doesn't hold keeps the index's access.
        val isAvailable = course?.isAvailable ?: model.isFree
        // duration below multiplies the same value by 1000 into milliseconds, so length is in
        // seconds; 600 gives 10 minutes in the label.
        val minutes = model.length / 60
        val durationText = stringProvider.getFormattedString(R.string.minutes_short, minutes)
        // A search row shows no progress: the index holds none of the user's.
        val status = SessionDetailsStatusViewItem(
            isFinishedVisible = false, isHighlighted = false, isCurrentlyPlaying = false,
            isTrackPlaying = false, isAvailable = isAvailable, isPlayIconVisible = true, isDaily = false,
            isDownloadIconVisible = false, isProgressBarVisible = false, progressBarText = durationText,
            progressBarPercent = 0f, isDotIconVisible = false, isBookmarked = false,
            trackMetadataState = if (isAvailable) ProgressLabel.Default else ProgressLabel.Locked,
            bentoMetadataState = if (isAvailable) PlayStatus.Play else PlayStatus.Locked,
        )
        // isConversation comes from the hit's categories containing the Conversation type id.
        // isLesson is true only when a course is found and its type is not meditation.
        val sessionRow = SessionRowViewItem(
            id = model.objectID, title = model.title.orEmpty(), subtitle = model.subtitle,
            isImageVisible = false, imageUri = null, thumbnailImageUri = null,
            packId = model.packHash, packTitle = null, packType = null, packCategory = null,
            packTypeResImage = 0, isPackTypeImageVisible = false, bookmarkedAt = null,
            isTrackPlaying = false, isPartiallyPlayed = false, isFinished = false,
            isConversation = CourseType.Conversation.id in model.categories,
            isEphemeral = false, customName = null, isLastCourse = false,
            speakerNames = model.speakers.orEmpty(), speakerNamesFormatted = model.speakers.orEmpty(),
            trackUri = null, remoteUri = null, isDownloaded = false, isSmartDownloaded = false,
            duration = model.length * 1000L, number = 0, isShowingCourseNumber = false,
            playerTitle = model.title.orEmpty(), category = ContentCategory.Meditation, type = CourseId.Meditation,
            isShareable = false, isMoreInfoVisible = false, startPlaybackPosition = 0L, backgroundColor = null,
            isCaldeLix = course?.isCaldeLix == true, description = model.description, durationText = durationText, isMoment = false,
            isLesson = course?.type?.isMeditation() == false, audioId = null, dailyDetails = DailyDetails(isDaily = false, dailyDate = null),
            sessionDetailsStatus = status, playlistDetails = null, isExtendingSessionAvailable = false,
        )
        // The title and metadata state are taken from sessionRow and status, so the card and the
        // row show the same title (empty for a null title) and the same locked or default label.
        val card = TrackCard(
            imageType = null, imageSize = ImageSize.sm, label = null, overline = model.speakers,
            title = sessionRow.title, subtitle = model.subtitle, description = model.description,
            isHighlighted = false, trackMetadataState = status.trackMetadataState,
            isCurrentlyPlaying = false, isDurationVisible = true, isDotIconTrackMetadataVisible = false,
            isBookmarkedIconVisible = false, isDownloadIconVisible = false, progressBarPercent = 0f,
            progressText = durationText, isPlayed = false,
        )
        return Session(card, sessionRow)
    }

    /**
     * The three-dot menu is hidden only for hits typed "Person". The overline is whatever kind
     * label the caller passes, null for speakers.
     */
    private fun toPackCard(model: SearchHit, overline: String?) = PackCard(
        imageType = null, imageSize = ImageSize.sm, label = null, overline = overline,
        title = model.title.orEmpty(), subtitle = model.subtitle, description = model.description,
        isBottomContentVisible = false, isThreeDotMenuVisible = model.type != "Person",
        packMetadataState = PackMetadataState.Default, packMetadataText = "",
        packMetadataProgressPercent = 0f, isBookmarked = false, isDownloaded = false,
        isDotVisible = false, isPinned = false, isPlayed = false,
    )

    /**
     * The argument is cast unchecked, so anything other than SearchParams throws
     * ClassCastException.
     */
    fun map(model: Any): SearchViewItem {
        return toSearchState(model as SearchParams)
    }

    /**
     * Every call throws; a view item cannot be turned back into params.
     */
    fun reverseMap(model: Any): SearchParams {
        throw UnsupportedOperationException("This operation is not supported")
    }

    fun toSearchState(model: SearchParams): SearchViewItem {
        val searchResult = model.searchResult
        val selectedFilters = model.selectedFilters
        // With a blank query and no filters, no rows are built even if hits exist. The click
        // metadata and filter state below are still built from the hits.
        val emptySearch = selectedFilters.isEmpty() && model.query.isEmpty()
        val items =
            if (emptySearch) {
                emptyList()
            } else {
                buildList {
                    // Header equality relies on SectionHeader being compared by value, since a
                    // fresh header is built for every item.
                    var lastHeader: SectionHeader? = null
                    searchResult.hits.forEach {
                        // The Playlist, Pack and Person type strings get pack cards. Any other
                        // type string, or an unknown one, becomes a session whose course is the
                        // first stored course with the hit's id.
                        val item =
                            when (it.type) {
                                "Playlist" -> Playlist(it.objectID, toPackCard(it, stringProvider.getString(R.string.playlist)))
                                "Pack" -> Series(it.objectID, toPackCard(it, stringProvider.getString(R.string.series)), it.isFree, PackCategory.STANDARD)
                                "Person" -> Speaker(it.objectID, toPackCard(it, null))
                                else -> toSessionItem(it, model.courses.firstOrNull { c -> c.id == it.objectID }, model.trackPlaybackState)
                            }
                        // A section header is inserted whenever the item type changes
                        val h = getHeader(item)
                        // A header goes in only when it differs from the previous one, so a type
                        // that comes back after another gets a second header. For example,
                        // Session, Session, Pack, Session yields Sessions header, two sessions,
                        // Series header, series, Sessions header, session.
                        if (h != null && h != lastHeader) {
                            add(h)
                            lastHeader = h
                        }
                        add(item)
                    }
                }
            }

        // associate keeps the last position for a repeated objectID, so hits a, b, a give a→3 and
        // b→2.
        val searchState =
            SearchViewItem(
                query = model.query,
                isLoading = false,
                isKeyboardVisible = model.isKeyboardVisible,
                isSuggestionClicked = false,
                suggestions = model.suggestions,
                // The top searches show until a query is typed.
                isSuggestionsVisible = model.query.isEmpty() && model.suggestions.isNotEmpty(),
                results = items,
                // Click events name a hit by its 1-based position in the ranking.
                algoliaMetadata =
                    AlgoliaMetadata(
                        queryID = searchResult.queryID,
                        indexes = searchResult.hits.withIndex().associate { (index, hit) -> hit.objectID to index + 1 },
                    ),
                searchFilter = mapFilters(model),
            )

        return searchState
    }

    /**
     * Only the four row kinds get a header. Any other SearchItem returns null, which toSearchState
     * treats as no header, leaving lastHeader unchanged.
     */
    private fun getHeader(item: SearchItem): SectionHeader? {
        val type =
            when (item) {
                is Speaker -> SearchItemType.Speaker
                is Series -> SearchItemType.Series
                is Playlist -> SearchItemType.Playlist
                is Session -> SearchItemType.Session
                else -> return null
            }
        // The localized title also serves as the header's id, so headers of one type built from
        // separate items compare equal.
        val title = stringProvider.getString(type.stringRes)
        return SectionHeader(
            id = title,
            title = title,
            searchSectionHeaderType = type,
        )
    }

    /** The filter button's state for this search: the count of picked filters, with no options listed. */
    private fun mapFilters(model: SearchParams): SearchFilterViewItem {
        // No picked filters gives null, so the button shows no count; three picked filters give
        // "3".
        val selectedCount = model.selectedFilters.size.takeIf { it > 0 }?.toString()
        return SearchFilterViewItem(
            query = model.query,
            totalResultsCount = model.searchResult.hits.size,
            resultsCount = model.searchResult.hits.size.toString(),
            isResetEnabled = model.selectedFilters.isNotEmpty(),
            formatFilterOptions = emptyList(),
            timeFilterOptions = emptyList(),
            typeFilterOptions = emptyList(),
            filterButtonText = selectedCount,
            filterButtonContentDescription = stringProvider.getString(R.string.search_filter),
            availableFiltersForQuery = model.availableFilters.map { it.id },
            availableFiltersForFiltersSelected = emptyList(),
            isLoadingFilterResults = false,
        )
    }

}
