/*
 * Turns a SessionBottomSheetParams into the BottomSheetDialogViewItem for a bottom sheet. It picks
 * one of four content kinds in a fixed priority: playlist, pack, playable item, and finally the
 * saved-sessions list, which is chosen by source alone. Each branch builds a HeaderModel and a
 * BottomSheetModel, then sends the header to headerDomainMapper (or to buildNavigationSheetModel
 * for saved sessions) and the options model to optionsDomainMapper.buildMenuItems. Header layout,
 * body type and whether an options menu shows come from the companion's source-based lookups,
 * which every branch shares. Mapping runs one way only, since reverseMap always throws.
 */
package app.navigation4

import app.bottomsheet.BodyType
import app.bottomsheet.BottomSheetDialogViewItem
import app.bottomsheet.EditableBody
import app.bottomsheet.HeaderType
import app.bottomsheet.menu.SupportRepository
import app.network.plugins.DomainMapper
import app.notification.local.getContentType
import app.playlist.model.PlaylistViewItem
import app.resources2.ResourceReader
import app.timeline.Clip
import app.timeline.CourseState
import app.timeline.SelfTimer
import app.ui.compose8.buildNavigationSheetModel
import content.ContentType
import download.DownloadState
import header.HeaderModel
import ui.wrappers2.ImageTypeSpec
import image.ListResult
import ui.wrappers2.ValueResult
import caldelix.IntroductorySubtitleMapper
import app.mapper.Mapper
import options.BottomSheetFlag
import options.BottomSheetModel
import options.PlayerFlag
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import pack.ContentLabel
import ui.textfield.TextFieldNotBlank
import ui.textfield.TextFieldOptional
import java.util.UUID

/**
 * Holds no mutable state. Each map call reads only its argument and the four injected
 * collaborators, so the result depends on the params plus whatever the resource reader returns.
 */
class BottomSheetContentMapper(
    val headerDomainMapper: DomainMapper,
    private val optionsDomainMapper: SupportRepository,
    val introductoryCourseSubtitleDomainMapper: IntroductorySubtitleMapper,
    val stringProvider: ResourceReader
) : Mapper<SessionBottomSheetParams, BottomSheetDialogViewItem>() {
    /**
     * Branch order sets priority. If the params carry both a playlist and pack details, only the
     * playlist is used. The saved-sessions case is reached only when playlist, packDetails and
     * playable are all null. The method returns null when nothing matches, for example a
     * non-SavedSessions source with no content.
     */
    override fun map(model: SessionBottomSheetParams): BottomSheetDialogViewItem? {
        return when {
            model.playlist != null -> {
                model.playlist?.let { playlist ->
                    val source = model.bottomSheetSource
                    val isDescriptionVisible = model.isDescriptionVisible
                    val isFromMyLibraryRoot = model.isFromMyLibraryRoot
                    // This when over playlist.image has no else, so it must list every image
                    // subtype. A ListResult yields all its URLs, an ImageTypeSpec a one-element
                    // list, and a ValueResult an empty list.
                    val authors = when (playlist.image) {
                        is ListResult -> playlist.image.urls
                        is ImageTypeSpec -> listOf(playlist.image.url)
                        is ValueResult -> listOf()
                    }

                    // The subtitle is a fixed resource string chosen by isWakingUpPlaylist, not
                    // derived from any playlist data.
                    val author = if (playlist.isWakingUpPlaylist) {
                        stringProvider.getString2(R.string.playlist_internal_author)
                    } else {
                        stringProvider.getString2(R.string.playlist_user_author)
                    }

                    // isWakingUp is passed only for playlist headers; the pack and playable
                    // headers do not set it.
                    val headerViewItem = HeaderModel(
                        id = playlist.playlistId,
                        title = playlist.landerInfoViewItem.title,
                        subtitle = author,
                        sourceScreen = source,
                        authors = authors,
                        isDescriptionVisible = isDescriptionVisible,
                        isWakingUp = playlist.isWakingUpPlaylist
                    )

                    // isAllContentEmpty is true for a playlist with zero sessions. The flags map
                    // passes sync state and pin visibility through to the menu builder, and
                    // downloadState comes from the per-session rules in resolveDownloadState.
                    val optionsModel = BottomSheetModel(
                        isBookmarked = playlist.isBookmarked,
                        isCaldeLix3Variant = false,
                        isLocallyCompleted = false,
                        sourceScreen = source,
                        isAllContentEmpty = playlist.sessions.isEmpty(),
                        isArchived = playlist.actionBarViewItem.isPinned,
                        isWakingUpPlaylist = playlist.isWakingUpPlaylist,
                        isExtendingSessionAvailable = false,
                        isSessionIndependent = true,
                        isOnDemandContent = false,
                        isShareable = true,
                        isPlaylistInsideMyLibrary = isFromMyLibraryRoot,
                        conversationContentType = null,
                        contentType = ContentType.Playlist,
                        downloadState = resolveDownloadState(playlist),
                        flags = mapOf(
                            BottomSheetFlag.IsSynchronized to playlist.isPlaylistSynchronized,
                            BottomSheetFlag.IsPinVisible to playlist.actionBarViewItem.isPinVisible,
                        )
                    )

                    // The title field's length and the number in its error text are both 50, so
                    // change them together to keep the message matching the limit. The same
                    // EditableBody instance is passed as both lander and editableBody below.
                    val landerModel = EditableBody(
                        title = TextFieldNotBlank(
                            value = playlist.landerInfoViewItem.title,
                            length = 50,
                            placeHolder = stringProvider.getString2(R.string.playlist_name),
                            errorText = stringProvider.getFormattedString(
                                R.string.text_field_max_characters,
                                50
                            )
                        ),
                        description = TextFieldOptional(
                            value = playlist.landerInfoViewItem.description.text,
                            placeHolder = stringProvider.getString2(R.string.playlist_description),
                            errorText = stringProvider.getFormattedString(
                                R.string.text_field_max_characters,
                                250
                            )
                        )
                    )

                    // snackBarEvent is null whenever snackBarRequest holds no value.
                    BottomSheetDialogViewItem(
                        header = headerDomainMapper.mapToHeader(headerViewItem),
                        sheetState = resolveSheetState(source, isDescriptionVisible),
                        bottomSheetType = resolveMenuType(source),
                        description = null,
                        isDescriptionExpandable = false,
                        optionsBody = optionsDomainMapper.buildMenuItems(optionsModel),
                        lander = landerModel,
                        editableBody = landerModel,
                        hasOptions = hasOptionsMenu(source),
                        bottomSheetSource = source,
                        snackBarEvent = model.snackBarRequest.getOrNull()?.event
                    )
                }
            }

            // Used only when playlist is null.
            model.packDetails != null -> {
                model.packDetails?.let { pack ->
                    val source = model.bottomSheetSource
                    val isDescriptionVisible = model.isDescriptionVisible
                    val isFromMyLibraryRoot = model.isFromMyLibraryRoot
                    // These sources take their subtitle from the introductory course mapper
                    val subtitle = when (source.ordinal) {
                        // Matching on ordinal ties these cases to the enum's declaration order.
                        // Inserting or reordering BottomSheetNavigationSource constants changes
                        // which sources take this path.
                        2, 3, 4 -> introductoryCourseSubtitleDomainMapper.getSubtitle(source, pack)

                        else -> joinWithSeparator(pack.sessionsDuration, pack.subtitle)
                    }

                    // authors is the pack image's string form as a single entry, or an empty list
                    // when the pack has no image.
                    val bookmarkModel = HeaderModel(
                        id = pack.id,
                        title = pack.title,
                        subtitle = subtitle,
                        authors = pack.image?.let { listOf(it.toString()) } ?: emptyList(),
                        sourceScreen = source,
                        isDescriptionVisible = isDescriptionVisible
                    )

                    // Download state gives Downloading priority over isAllCoursesDownloaded, so a
                    // pack with both flags set reports Downloading. isCourseStarted is true for
                    // any progress status other than NotStarted.
                    val optionsModel = BottomSheetModel(
                        isBookmarked = pack.isBookmarked,
                        sourceScreen = source,
                        isAllContentEmpty = false,
                        isArchived = pack.isPinned,
                        isPlaylistInsideMyLibrary = isFromMyLibraryRoot,
                        isExtendingSessionAvailable = false,
                        isSessionIndependent = true,
                        isOnDemandContent = false,
                        isShareable = true,
                        conversationContentType = null,
                        contentType = ContentType.Series,
                        isLocallyCompleted = pack.isFinished,
                        downloadState = if (pack.isDownloadingCourses) {
                            DownloadState.Downloading
                        } else if (pack.isAllCoursesDownloaded) {
                            DownloadState.Downloaded
                        } else {
                            DownloadState.NotDownloaded
                        },
                        isCaldeLix3Variant = pack.isIntroPack,
                        isCourseStarted = pack.progressStatus != ContentLabel.NotStarted
                    )

                    // Packs have no editable body, so lander and editableBody are null.
                    BottomSheetDialogViewItem(
                        header = headerDomainMapper.mapToHeader(bookmarkModel),
                        sheetState = resolveSheetState(source, isDescriptionVisible),
                        bottomSheetType = resolveMenuType(source),
                        description = null,
                        isDescriptionExpandable = false,
                        optionsBody = optionsDomainMapper.buildMenuItems(optionsModel),
                        lander = null,
                        editableBody = null,
                        hasOptions = hasOptionsMenu(source),
                        bottomSheetSource = source,
                        snackBarEvent = model.snackBarRequest.getOrNull()?.event
                    )
                }
            }

            // Used only when both playlist and packDetails are null.
            model.playable != null -> {
                model.playable?.let { playable ->

                    val source = model.bottomSheetSource
                    val isDescriptionVisible = model.isDescriptionVisible

                    // Download state comes from the parent container when one exists. Its playlist
                    // is tried first, then its pack details, using the same precedence as the pack
                    // branch. If the container is null or holds neither, this value is null and
                    // the playable's own flags decide further down.
                    val downloadState = model.parentContainer?.let { container ->
                        container.playlistViewItem?.let { resolveDownloadState(it) }
                            ?: container.packDetailsViewItem?.let {
                                if (it.isDownloadingCourses) {
                                    DownloadState.Downloading
                                } else if (it.isAllCoursesDownloaded) {
                                    DownloadState.Downloaded
                                } else {
                                    DownloadState.NotDownloaded
                                }
                            }
                    }

                    // The subtitle joins duration and speaker text. For example, a clip gives its
                    // duration text, the dot mark, then its speaker names. A SelfTimer passes an
                    // empty second part, so only its formatted duration remains.
                    val subtitle = joinWithSeparator(
                        when (playable) {
                            is CourseState -> playable.course.durationText
                            is Clip -> playable.clip.durationText
                            is SelfTimer -> playable.formattedDuration
                        },
                        when (playable) {
                            is CourseState -> if (playable.course.isMoment || playable.course.dailyDetails.isDaily) {
                                // Moments and daily courses show this fixed resource string
                                // instead of the course's speaker names.
                                stringProvider.getString2(R.string.sam_harris)
                            } else {
                                playable.course.speakerNamesFormatted
                            }
                            is Clip -> playable.course.speakerNamesFormatted
                            is SelfTimer -> ""
                        }
                    )

                    val header = HeaderModel(
                        id = playable.id,
                        title = playable.title,
                        subtitle = subtitle,
                        authors = playable.imageUri?.let { listOf(it.toString()) } ?: emptyList(),
                        sourceScreen = source,
                        isDescriptionVisible = isDescriptionVisible
                    )

                    // asCourseViewItem may be null. A null item counts as not a moment and,
                    // further down, as not shareable.
                    val courseViewItem = playable.asCourseViewItem
                    val isMoment = courseViewItem?.isMoment ?: false
                    // Track-style sources always get a description, whatever the content kind.
                    val isTrackSource = source in listOf(
                        BottomSheetNavigationSource.TrackInSavedSessions,
                        BottomSheetNavigationSource.TrackInHistory,
                        BottomSheetNavigationSource.TrackInPlaylist,
                        BottomSheetNavigationSource.TrackInInternalPlaylist
                    )

                    // A SelfTimer yields an empty but non-null description here, which still
                    // counts as present when isDescriptionExpandable is computed.
                    val description = if (isMoment || isTrackSource) {
                        when (playable) {
                            is CourseState -> playable.course.description
                            is Clip -> playable.clip.description
                            is SelfTimer -> ""
                        }
                    } else {
                        null
                    }

                    // isExtendingSessionAvailable is also true when the params' isCaldeLix3Variant
                    // is set, the item is playing and courseViewItem is a non-lesson. A null
                    // courseViewItem makes isLesson == false evaluate to false, so that extra path
                    // stays off. isSessionIndependent holds when the course has no packId, and
                    // always for a SelfTimer. A SelfTimer is typed as ContentType.Clip.
                    val optionsModel = BottomSheetModel(
                        isBookmarked = playable.isBookmarked,
                        sourceScreen = source,
                        isCaldeLix3Variant = playable.isPinned,
                        isLocallyCompleted = playable.isPlaying,
                        isAllContentEmpty = false,
                        isPlaylistInsideMyLibrary = false,
                        downloadState = downloadState ?: when {
                            // Parent-container download state, when present, overrides the
                            // playable's own flags. Among those flags, isDownloading wins over
                            // isDownloaded.
                            playable.isDownloading -> DownloadState.Downloading
                            playable.isDownloaded -> DownloadState.Downloaded
                            else -> DownloadState.NotDownloaded
                        },
                        conversationContentType = if (playable.isConversation) {
                            ContentType.Conversation
                        } else {
                            null
                        },
                        isOnDemandContent = when (playable) {
                            is CourseState -> playable.course.isEphemeral
                            is Clip -> playable.course.isEphemeral
                            is SelfTimer -> false
                        },
                        isSessionIndependent = when (playable) {
                            is CourseState -> playable.course.packId == null
                            is Clip -> playable.course.packId == null
                            is SelfTimer -> true
                        },
                        isExtendingSessionAvailable = when (playable) {
                            is CourseState -> playable.course.isExtendingSessionAvailable
                            is Clip -> false
                            is SelfTimer -> false
                        } || (model.isCaldeLix3Variant && playable.isPlaying && courseViewItem?.isLesson == false),
                        isShareable = courseViewItem?.isShareable ?: false,
                        contentType = when (playable) {
                            is CourseState -> playable.course.getContentType()
                            is Clip -> ContentType.Clip
                            is SelfTimer -> ContentType.Clip
                        },
                        flags = mapOf(
                            PlayerFlag.IsCurrentTrackPlaying to when (playable) {
                                is CourseState -> playable.course.isCurrentlyPlaying
                                is Clip -> playable.clip.isCurrentlyPlaying
                                is SelfTimer -> false
                            }
                        )
                    )

                    // isDescriptionExpandable needs both a non-null description and
                    // isDescriptionVisible. When the description is hidden, the text is still
                    // passed on but marked as not expandable.
                    BottomSheetDialogViewItem(
                        header = headerDomainMapper.mapToHeader(header),
                        sheetState = resolveSheetState(source, isDescriptionVisible),
                        bottomSheetType = resolveMenuType(source),
                        description = description,
                        isDescriptionExpandable = description != null && isDescriptionVisible,
                        optionsBody = optionsDomainMapper.buildMenuItems(optionsModel),
                        lander = null,
                        editableBody = null,
                        hasOptions = hasOptionsMenu(source),
                        bottomSheetSource = source,
                        snackBarEvent = model.snackBarRequest.getOrNull()?.event
                    )
                }
            }

            // Chosen by source alone, so savedSessionDetails may be null here. A plain let, rather
            // than ?.let, runs the block either way.
            model.bottomSheetSource == BottomSheetNavigationSource.SavedSessions -> {
                model.savedSessionDetails.let { savedSessionDetails ->
                    val source = model.bottomSheetSource
                    val isFromMyLibraryRoot = model.isFromMyLibraryRoot
                    // The header id is a fresh random UUID on each map call, so two mappings of
                    // the same params never share an id.
                    val headerViewItem = HeaderModel(
                        id = UUID.randomUUID().toString(),
                        title = stringProvider.getString2(R.string.my_library_saved_sessions_title),
                        sourceScreen = source,
                        subtitle = null,
                        isDescriptionVisible = false,
                        authors = emptyList()
                    )

                    // Null details or null sessionIds count as empty content, and a missing
                    // download state falls back to NotDownloaded.
                    val optionsModel = BottomSheetModel(
                        isBookmarked = true,
                        isCaldeLix3Variant = false,
                        isLocallyCompleted = false,
                        sourceScreen = source,
                        isPlaylistInsideMyLibrary = isFromMyLibraryRoot,
                        isExtendingSessionAvailable = false,
                        isSessionIndependent = true,
                        isOnDemandContent = false,
                        isShareable = true,
                        isAllContentEmpty = savedSessionDetails?.sessionIds?.isEmpty() ?: true,
                        isWakingUpPlaylist = false,
                        conversationContentType = null,
                        contentType = ContentType.Playlist,
                        downloadState = savedSessionDetails?.downloadState
                            ?: DownloadState.NotDownloaded
                    )

                    // Unlike the other branches, this header is built by buildNavigationSheetModel
                    // rather than headerDomainMapper. The sheet state is always
                    // HeaderType.Content, and no snackbar event is forwarded.
                    BottomSheetDialogViewItem(
                        header = headerViewItem.buildNavigationSheetModel(stringProvider),
                        sheetState = HeaderType.Content,
                        bottomSheetType = resolveMenuType(source),
                        description = null,
                        isDescriptionExpandable = false,
                        optionsBody = optionsDomainMapper.buildMenuItems(optionsModel),
                        lander = null,
                        editableBody = null,
                        hasOptions = hasOptionsMenu(source),
                        bottomSheetSource = source,
                        snackBarEvent = null
                    )
                }
            }

            else -> null
        }
    }

    /**
     * Mapping is one-way: every call throws UnsupportedOperationException.
     */
    override fun reverseMap(viewModel: BottomSheetDialogViewItem): SessionBottomSheetParams {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * Returns primaryText unchanged when secondaryText is null or blank. Otherwise it joins both
     * around the dot_mark resource with single spaces, as primary, space, mark, space, secondary.
     */
    fun joinWithSeparator(primaryText: String?, secondaryText: String?): String? {
        val separator = stringProvider.getString2(R.string.dot_mark)
        return if (secondaryText.isNullOrBlank()) {
            primaryText
        } else {
            "$primaryText $separator $secondaryText"
        }
    }

    /**
     * Pure lookups on the source, shared by every map branch and callable without an instance.
     */
    companion object {
        fun resolveSheetState(
            source: BottomSheetNavigationSource,
            isDescriptionVisible: Boolean
        ): HeaderType {
            // A visible description always wins; the source is consulted only when
            // isDescriptionVisible is false.
            return if (isDescriptionVisible) {
                HeaderType.DescriptionWithNavigation
            } else {
                // NewUser maps to Hidden and SessionPlaylist to DescriptionWithActions. Every
                // other source, whether listed or caught by else, gives HeaderType.Content, so
                // adding a source to the explicit list changes nothing on its own.
                when (source) {
                    BottomSheetNavigationSource.Lander,
                    BottomSheetNavigationSource.Series,
                    BottomSheetNavigationSource.CaldeLix,
                    BottomSheetNavigationSource.IntroPackPart3,
                    BottomSheetNavigationSource.IntroPackPart3Initial,
                    BottomSheetNavigationSource.CaldeLixPart3,
                    BottomSheetNavigationSource.BannerSessionPlaylist,
                    BottomSheetNavigationSource.BannerSessionRelax,
                    BottomSheetNavigationSource.Path,
                    BottomSheetNavigationSource.Conversation,
                    BottomSheetNavigationSource.SavedSessions,
                    BottomSheetNavigationSource.Player,
                    BottomSheetNavigationSource.TrackInSavedSessions,
                    BottomSheetNavigationSource.TrackInHistory,
                    BottomSheetNavigationSource.TrackInPlaylist,
                    BottomSheetNavigationSource.TrackInInternalPlaylist,
                    BottomSheetNavigationSource.BottomNavigationPlayer,
                    BottomSheetNavigationSource.OnDemandPlayer -> HeaderType.Content

                    BottomSheetNavigationSource.NewUser -> HeaderType.Hidden

                    BottomSheetNavigationSource.SessionPlaylist -> HeaderType.DescriptionWithActions

                    else -> HeaderType.Content
                }
            }
        }

        fun resolveMenuType(source: BottomSheetNavigationSource): BodyType {
            return when (source) {
                // SessionPlaylist is the only source that gets the Editable body, matching the
                // EditableBody built in the playlist branch. Every other source, listed or not,
                // gets Options.
                BottomSheetNavigationSource.Lander,
                BottomSheetNavigationSource.CaldeLix,
                BottomSheetNavigationSource.IntroPackPart3Initial,
                BottomSheetNavigationSource.CaldeLixPart3,
                BottomSheetNavigationSource.IntroPackPart3,
                BottomSheetNavigationSource.Series,
                BottomSheetNavigationSource.Player,
                BottomSheetNavigationSource.NewUser,
                BottomSheetNavigationSource.BannerSessionPlaylist,
                BottomSheetNavigationSource.BannerSessionRelax,
                BottomSheetNavigationSource.Path,
                BottomSheetNavigationSource.Conversation,
                BottomSheetNavigationSource.TrackInSavedSessions,
                BottomSheetNavigationSource.TrackInHistory,
                BottomSheetNavigationSource.TrackInPlaylist,
                BottomSheetNavigationSource.TrackInInternalPlaylist,
                BottomSheetNavigationSource.OnDemandPlayer,
                BottomSheetNavigationSource.SavedSessions,
                BottomSheetNavigationSource.BottomNavigationPlayer -> BodyType.Options

                BottomSheetNavigationSource.SessionPlaylist -> BodyType.Editable

                else -> BodyType.Options
            }
        }

        fun hasOptionsMenu(source: BottomSheetNavigationSource): Boolean {
            return when (source) {
                // SessionPlaylist is the only source without an options menu. This pairs with the
                // Editable body it gets from resolveMenuType.
                BottomSheetNavigationSource.NewUser,
                BottomSheetNavigationSource.Lander,
                BottomSheetNavigationSource.CaldeLix,
                BottomSheetNavigationSource.IntroPackPart3Initial,
                BottomSheetNavigationSource.CaldeLixPart3,
                BottomSheetNavigationSource.IntroPackPart3,
                BottomSheetNavigationSource.Series,
                BottomSheetNavigationSource.Player,
                BottomSheetNavigationSource.BannerSessionPlaylist,
                BottomSheetNavigationSource.BannerSessionRelax,
                BottomSheetNavigationSource.Path,
                BottomSheetNavigationSource.Conversation,
                BottomSheetNavigationSource.TrackInSavedSessions,
                BottomSheetNavigationSource.TrackInHistory,
                BottomSheetNavigationSource.TrackInPlaylist,
                BottomSheetNavigationSource.TrackInInternalPlaylist,
                BottomSheetNavigationSource.OnDemandPlayer,
                BottomSheetNavigationSource.SavedSessions,
                BottomSheetNavigationSource.BottomNavigationPlayer -> true

                BottomSheetNavigationSource.SessionPlaylist -> false

                else -> true
            }
        }

        /**
         * Checks run in order and the first match wins. An empty list is caught first because
         * all{} is true for no elements, so without this check an empty playlist would report
         * Downloaded.
         */
        fun resolveDownloadState(playlist: PlaylistViewItem) = when {
            playlist.sessions.isEmpty() -> {
                DownloadState.NotDownloaded
            }

            // Any session still updating makes the whole playlist Downloading, even when the
            // others are finished.
            playlist.sessions.any { it.isDownloadUpdating } -> {
                DownloadState.Downloading
            }

            playlist.sessions.all { it.isDownloaded } -> {
                DownloadState.Downloaded
            }

            // Reaching this check already means not every session is downloaded, so one downloaded
            // session is enough. For example, three sessions with one downloaded and none updating
            // give PartiallyDownloaded.
            !playlist.sessions.all { it.isDownloaded } && playlist.sessions.any { it.isDownloaded } -> {
                DownloadState.PartiallyDownloaded
            }

            else -> {
                // Reached for a non-empty list with nothing updating and nothing downloaded, for
                // example two sessions that are both not downloaded.
                DownloadState.NotDownloaded
            }
        }
    }
}
