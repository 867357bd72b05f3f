/*
 * Turns playback and bottom-sheet inputs into view data through one mapper. map picks a path from
 * mapperType: it either derives a play-button state from PlaybackParams or builds an ordered list
 * of menu items from a BottomSheetModel. Menu building sits in the companion so it can run without
 * an instance. It picks a layout for each BottomSheetNavigationSource, then adds or drops entries
 * using the model's hidden, pinned, locked, saved, subscribed and download fields and its flag
 * map. The mapping is one-way, and the order of items in each list is the order they are added.
 */
package app.bottomsheet.menu

import app.content3.UpNextWidget
import app.graphql.UserPlaylist

import app.bottomsheet.ViewConversationMenuItem
import app.bottomsheet.ViewPlaylistItem
import app.bottomsheet.ViewSeriesMenuItem
import app.bottomsheet.PlaylistActionItem
import app.bottomsheet.BottomSheetMenuItem
import app.bottomsheet.CustomizeSessionItem
import app.bottomsheet.DeleteItem
import app.bottomsheet.DeletePlaylistItem
import app.bottomsheet.DownloadItem
import app.bottomsheet.DownloadPlaylistItem
import app.bottomsheet.DownloadSeriesMenuItem
import app.bottomsheet.EditPlaylistMenuItem
import app.bottomsheet.EditSessionItem
import app.bottomsheet.MarkAsPlayedMenuItem
import app.bottomsheet.RemoveFromPlaylistMenuItem
import app.bottomsheet.RemoveFromUpNextMenuItem
import app.bottomsheet.RenameMenuItem
import app.bottomsheet.RestartICMenuItem
import app.bottomsheet.SaveToMyLibraryMenuItem
import app.bottomsheet.SaveToPlaylistMenuItem
import app.bottomsheet.ShareMenuItem
import app.bottomsheet.ShareACopyMenuItem
import app.bottomsheet.SkipSessionItem
import app.bottomsheet.PinPackToHomeMenuItem
import app.bottomsheet.model.BottomSheetModel
import app.bottomsheet.model.BottomSheetFlag
import app.bottomsheet.model.PlayerFlag
import clock.currentTime
import content.ContentType
import datetime.TimeZones
import dates.toLocalDate
import download.DownloadState
import app.mapper.Mapper
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import playbutton.PlayButtonViewModel
import app.course4.PlayStatus

// mapperType 0 maps PlaybackParams to a PlayButtonViewModel; any other value maps a BottomSheetModel to its menu items.
class SupportRepository(@JvmField val mapperType: Int) : Mapper<Any, Any>() {
    /**
     * Reverse mapping is not offered, so every call fails with UnsupportedOperationException and
     * callers must never rely on it.
     */
    override fun unmap(viewModel: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * The casts are unchecked. A model whose type does not match the configured mapperType fails
     * with ClassCastException instead of falling through to the other branch.
     */
    override fun map(model: Any): Any = when (mapperType) {
        0 -> (model as PlaybackParams).mapToViewModel()
        else -> buildMenuItems(model as BottomSheetModel)
    }

    /**
     * Builds the play-button state. The status comes from the first matching condition, and the
     * boolean fields are then derived from that status or from the same inputs.
     */
    fun PlaybackParams.mapToViewModel(): PlayButtonViewModel {
        val timeZone = TimeZones.system
        // Played and completed are checked by comparing whole local dates with today. Progress
        // recorded on any earlier day counts as neither, so a track played yesterday goes on to
        // the isNew check.
        val today = currentTime().toLocalDate()
        // Order sets priority. Either sleep flag forces Playing even for an unsubscribed user, and
        // Locked overrides Played, New and Play.
        val status = when {
            trackPlaybackState?.sleepDetails?.isSleepTalk == true -> PlayStatus.Playing
            trackPlaybackState?.sleepDetails?.isIxriDor == true -> PlayStatus.Playing
            !isUserSubscribed -> PlayStatus.Locked
            // Example: a subscribed user, playedDate equal to today and isNew true gives Played,
            // because this check runs before isNew.
            galleVanProgress.playedDate == today -> PlayStatus.Played

            isNew -> PlayStatus.New
            else -> PlayStatus.Play
        }

        // isPlayed follows the derived status rather than the raw date, so a locked track played
        // today reports isPlayed false. isCompleted reads completedDate directly, whatever the
        // status is.
        return PlayButtonViewModel(
            showPaywall = !isUserSubscribed,
            playStatus = status,
            isPlaying = trackPlaybackState?.isPlaying == true,
            isNew = isNew,
            isPlayed = status == PlayStatus.Played,
            isCompleted = galleVanProgress.completedDate == today
        )
    }

    companion object {
        @JvmStatic
        fun buildMenuItems(model: BottomSheetModel): List<BottomSheetMenuItem> {
            // These locals only cache model fields so the branches below stay short. Some branches
            // read the same fields straight from model, which gives the same values.
            val isSheetLocked = model.isLocked
            val isMarkedPlayed = model.isMarkedPlayed
            val downloadState = model.downloadState
            val isPlaylistSubscribed = model.isSubscribed
            val isPlaylistSaved = model.isSaved
            val isPlaylistFromLibrary = model.isFromLibrary
            val flags = model.flags
            val parentType = model.parentType

            return when (model.source) {

                /////////// PLAYER MENUS ///////////

                BottomSheetNavigationSource.Generic,
                BottomSheetNavigationSource.PlayerOverview,
                    -> {
                    // Single tracks get a fixed three-item menu with no pin, library or
                    // mark-played entries. Packs get the five-item layout below.
                    if (model.isSingleTrack) {
                        listOf(
                            RestartICMenuItem(),
                            DownloadItem(downloadState == DownloadState.Downloaded, downloadState),
                            ShareMenuItem()
                        )
                    } else {
                        // The list is mutable while it is filled but is returned through the List
                        // return type.
                        mutableListOf<BottomSheetMenuItem>().apply {
                            addAll(
                                listOf(
                                    PinPackToHomeMenuItem(isSheetLocked),
                                    SaveToMyLibraryMenuItem(model.isEnabled),
                                    DownloadItem(
                                        isDownloaded = downloadState == DownloadState.Downloaded,
                                        downloadState
                                    ),
                                    ShareMenuItem(),
                                    MarkAsPlayedMenuItem(isMarkedPlayed)
                                )
                            )
                        }
                    }
                }

                // Both introductory-course player sources share this layout, and the restart entry
                // appears only when showIntro is set.
                BottomSheetNavigationSource.IntroductoryCoursePlayerSingleTrack,
                BottomSheetNavigationSource.IntroductoryCoursePlayerOverview,
                    -> {
                    buildList<BottomSheetMenuItem> {
                        if (model.showIntro) {
                            add(RestartICMenuItem())
                        }
                        add(
                            DownloadItem(
                                isDownloaded = downloadState == DownloadState.Downloaded,
                                downloadState
                            )
                        )
                        if (model.source == BottomSheetNavigationSource.IntroductoryCoursePack) {
                            add(ShareMenuItem())
                        }
                    }

                }

                // The course pack always gets exactly three items: download, the view-course
                // action and mark-as-played.
                BottomSheetNavigationSource.IntroductoryCoursePack -> {
                    buildList<BottomSheetMenuItem> {
                        add(
                            DownloadItem(
                                isDownloaded = downloadState == DownloadState.Downloaded,
                                downloadState
                            )
                        )
                        add(PlaylistActionItem(text = "bottomSheetMenu.viewCourseButton"))
                        add(MarkAsPlayedMenuItem(isMarkedPlayed))
                    }
                }

                /////////// HOME & SEARCH WIDGETS ///////////

                BottomSheetNavigationSource.AttendThisWidget -> mutableListOf<BottomSheetMenuItem>().apply {
                    // In this widget, isHidden removes both save-to-playlist and download
                    // together. Mark-as-played is always added, and always last.
                    if (model.showCustomize) {
                        add(CustomizeSessionItem())
                    }
                    if (!model.isHidden) {
                        add(SaveToPlaylistMenuItem())
                        add(
                            DownloadItem(
                                isDownloaded = downloadState == DownloadState.Downloaded,
                                downloadState
                            )
                        )
                    }
                    if (model.showNext) {
                        add(ShareMenuItem())
                    }
                    add(MarkAsPlayedMenuItem(isMarkedPlayed))
                }

                // Same layout as AttendThisWidget, plus at most one trailing navigation item
                // chosen from the content type.
                BottomSheetNavigationSource.ForYouWidget -> mutableListOf<BottomSheetMenuItem>().apply {
                    if (model.showCustomize) {
                        add(CustomizeSessionItem())
                    }
                    if (!model.isHidden) {
                        add(SaveToPlaylistMenuItem())
                        add(
                            DownloadItem(
                                isDownloaded = downloadState == DownloadState.Downloaded,
                                downloadState
                            )
                        )
                    }
                    if (model.showNext) {
                        add(ShareMenuItem())
                    }
                    add(MarkAsPlayedMenuItem(isMarkedPlayed))
                    // The navigation item needs the entry to be both unpinned and visible.
                    if (!model.isPinned && !model.isHidden) {
                        // Conversation is checked first and matches on either the parent or the
                        // item type. Example: a Clip whose parentType is Conversation gets
                        // ViewConversationMenuItem, not ViewSeriesMenuItem. Types other than
                        // Conversation, Clip and Session get neither.
                        if (parentType == ContentType.Conversation || model.type == ContentType.Conversation) {
                            add(ViewConversationMenuItem())
                        } else if (model.type == ContentType.Clip || model.type == ContentType.Session) {
                            add(ViewSeriesMenuItem())
                        }
                    }
                }

                // Both up-next sources share this layout. Rename appears only when the model is
                // enabled and its type is Moment or Daily.
                BottomSheetNavigationSource.UpNextWidget,
                BottomSheetNavigationSource.UpNextWidgetSearch,
                    -> mutableListOf<BottomSheetMenuItem>().apply {
                    if (model.showCustomize) {
                        add(CustomizeSessionItem())
                    }
                    if (model.isEnabled) {
                        if (model.type in listOf(
                                ContentType.Moment, ContentType.Daily
                            )
                        ) {
                            add(RenameMenuItem())
                        }
                    }
                    // Save and download are added in separate steps so that the remove entry falls
                    // between them. For a visible, enabled item the order is Save, Remove,
                    // Download.
                    if (!model.isHidden) {
                        add(SaveToPlaylistMenuItem())
                    }
                    // Removing from the playlist is offered only when the model is enabled.
                    if (model.source != BottomSheetNavigationSource.TrackInHistory && model.isEnabled) {
                        add(RemoveFromPlaylistMenuItem())
                    }
                    if (!model.isHidden) {
                        add(
                            DownloadItem(
                                isDownloaded = downloadState == DownloadState.Downloaded,
                                downloadState
                            )
                        )
                    }
                    if (model.showNext) {
                        add(ShareMenuItem())
                    }
                    add(MarkAsPlayedMenuItem(isMarkedPlayed))

                    // Same navigation rule as the other widgets: a conversation parent or type
                    // wins over Clip or Session.
                    if (!model.isHidden && !model.isPinned) {
                        if (parentType == ContentType.Conversation || model.type == ContentType.Conversation) {
                            add(ViewConversationMenuItem())
                        } else if (model.type == ContentType.Clip || model.type == ContentType.Session) {
                            add(ViewSeriesMenuItem())
                        }
                    }
                }

                // History entries differ from up-next: rename depends only on type, not on
                // isEnabled, and remove-from-playlist is always present.
                BottomSheetNavigationSource.TrackInHistory -> mutableListOf<BottomSheetMenuItem>().apply {
                    if (model.showCustomize) add(CustomizeSessionItem())
                    if (listOf(
                            ContentType.Moment, ContentType.Daily
                        ).contains(model.type)
                    ) add(RenameMenuItem())
                    if (!model.isHidden) add(SaveToPlaylistMenuItem())
                    add(RemoveFromPlaylistMenuItem())
                    if (!model.isHidden) add(
                        DownloadItem(
                            model.downloadState == DownloadState.Downloaded,
                            model.downloadState
                        )
                    )
                    if (model.showNext) add(ShareMenuItem())
                    add(MarkAsPlayedMenuItem(model.isMarkedPlayed))
                    if (!model.isPinned && !model.isHidden) {
                        if (parentType == ContentType.Conversation || model.type == ContentType.Conversation) {
                            add(ViewConversationMenuItem())
                        } else if (model.type == ContentType.Clip || model.type == ContentType.Session) {
                            add(ViewSeriesMenuItem())
                        }
                    }
                }

                // The conversation widget offers no remove entry. Save and download appear
                // together only for visible entries.
                BottomSheetNavigationSource.ConversationWidget -> mutableListOf<BottomSheetMenuItem>().apply {
                    if (model.showCustomize) add(CustomizeSessionItem())
                    if (listOf(
                            ContentType.Moment, ContentType.Daily
                        ).contains(model.type)
                    ) add(RenameMenuItem())
                    if (!model.isHidden) {
                        add(SaveToPlaylistMenuItem())
                        add(
                            DownloadItem(
                                model.downloadState == DownloadState.Downloaded,
                                model.downloadState
                            )
                        )
                    }
                    if (model.showNext) add(ShareMenuItem())
                    add(MarkAsPlayedMenuItem(model.isMarkedPlayed))
                    if (!model.isPinned && !model.isHidden) {
                        if (parentType == ContentType.Conversation || model.type == ContentType.Conversation) {
                            add(ViewConversationMenuItem())
                        } else if (model.type == ContentType.Clip || model.type == ContentType.Session) {
                            add(ViewSeriesMenuItem())
                        }
                    }
                }

                // Quick practice offers at most three items. Mark-as-played is the only one that
                // is always present.
                BottomSheetNavigationSource.QuickPracticeWidget -> mutableListOf<BottomSheetMenuItem>().apply {
                    if (model.showCustomize) add(CustomizeSessionItem())
                    if (model.showNext) add(ShareMenuItem())
                    add(MarkAsPlayedMenuItem(model.isMarkedPlayed))
                }

                /////////// MY LIBRARY BOTTOM SHEET MENUS ///////////

                BottomSheetNavigationSource.PlaylistDetailCoursePack -> mutableListOf<BottomSheetMenuItem>().apply {
                    // Built once because both unsubscribed paths below reuse it.
                    val downloadItem = DownloadItem(
                        isDownloaded = downloadState == DownloadState.Downloaded,
                        downloadState
                    )
                    // The pin flag is read from the untyped flag map. A missing key or a
                    // non-Boolean value counts as false, so the pin entry is hidden.
                    val isPlaylistPinned =
                        flags[BottomSheetFlag.IsPinVisible] as? Boolean ?: false

                    // Three cases: subscribed and not from the library, not subscribed, or
                    // subscribed and from the library. The last case adds nothing, so the sheet is
                    // empty.
                    if (isPlaylistSubscribed && !isPlaylistFromLibrary) {
                        addAll(
                            mutableListOf<BottomSheetMenuItem>().apply {
                                // A saved subscribed playlist can still be deleted but not edited.
                                if (!isPlaylistSaved) {
                                    add(EditPlaylistMenuItem())
                                }
                                add(DeleteItem())
                            }
                        )
                    } else if (!isPlaylistSubscribed) {
                        // Library playlists get pin (if flagged), save, download and share, but no
                        // edit or delete.
                        if (isPlaylistFromLibrary) {
                            if (isPlaylistPinned) {
                                add(PinPackToHomeMenuItem(isLocked = isSheetLocked))
                            }
                            addAll(
                                listOf(
                                    SaveToMyLibraryMenuItem(isSaved = model.isEnabled),
                                    downloadItem,
                                    ShareMenuItem()
                                )
                            )
                        } else {
                            // The synchronized flag is read only on this path, and it alone
                            // decides whether share-a-copy is offered.
                            val isPlaylistSynchronized =
                                flags[BottomSheetFlag.IsSynchronized] as? Boolean ?: false
                            if (isPlaylistPinned) {
                                add(PinPackToHomeMenuItem(isLocked = isSheetLocked))
                            }
                            add(downloadItem)

                            if (isPlaylistSynchronized) {
                                add(ShareACopyMenuItem())
                            }

                            // An unsaved playlist gets edit plus the generic delete. A saved one
                            // gets only the playlist-specific delete with its own text.
                            if (!isPlaylistSaved) {
                                add(EditPlaylistMenuItem())
                                add(DeleteItem())
                            } else {
                                add(DeletePlaylistItem(text = "bottomSheetMenu.deletePlaylistButton"))
                            }
                        }
                    }
                }

                // Download is always first. Editing the saved session is offered only when the
                // playlist is neither saved nor subscribed.
                BottomSheetNavigationSource.UserPlaylist -> {
                    mutableListOf<BottomSheetMenuItem>().apply {
                        val playlistDownloadItem = DownloadItem(
                            isDownloaded = downloadState == DownloadState.Downloaded,
                            downloadState
                        )
                        add(playlistDownloadItem)
                        if (!isPlaylistSaved && !isPlaylistSubscribed) {
                            add(EditSessionItem(text = "bottomSheetMenu.editSavedSessionButton"))
                        }
                    }
                }

                // A series always gets the same four items, whatever the model's flags say.
                BottomSheetNavigationSource.Series -> listOf(
                    SaveToMyLibraryMenuItem(model.isEnabled),
                    DownloadSeriesMenuItem(
                        isDownloaded = downloadState == DownloadState.Downloaded, downloadState
                    ),
                    ShareMenuItem(),
                    RemoveFromUpNextMenuItem()
                )


                // Uses the playlist-specific download item. Library courses get save and share,
                // and other courses get copy, edit and delete. Both lists end with
                // remove-from-up-next.
                BottomSheetNavigationSource.CoursePackCourse -> {
                    val downloadItem = DownloadPlaylistItem(
                        isDownloaded = downloadState == DownloadState.Downloaded,
                        downloadState
                    )
                    val items = if (isPlaylistFromLibrary) {
                        listOf<BottomSheetMenuItem>(
                            SaveToMyLibraryMenuItem(model.isEnabled),
                            downloadItem,
                            ShareMenuItem(),
                            RemoveFromUpNextMenuItem()
                        )
                    } else {
                        listOf<BottomSheetMenuItem>(
                            downloadItem,
                            ShareACopyMenuItem(),
                            EditPlaylistMenuItem(),
                            DeleteItem(),
                            RemoveFromUpNextMenuItem()
                        )
                    }
                    items
                }

                // Share and remove are always present. Hidden sessions lose only save and
                // download.
                BottomSheetNavigationSource.CoursePackSession -> buildList<BottomSheetMenuItem> {
                    if (!model.isHidden) {
                        add(SaveToMyLibraryMenuItem(model.isEnabled))
                        add(
                            DownloadItem(
                                isDownloaded = downloadState == DownloadState.Downloaded, downloadState
                            )
                        )
                    }
                    add(ShareMenuItem())
                    add(RemoveFromUpNextMenuItem())
                }

                // Day packs inside a course pack get a fixed four-item menu, with pin first.
                BottomSheetNavigationSource.CoursePackDayPack -> listOf(
                    PinPackToHomeMenuItem(isSheetLocked),
                    SaveToMyLibraryMenuItem(model.isEnabled),
                    DownloadItem(downloadState == DownloadState.Downloaded, downloadState),
                    ShareMenuItem()
                )

                /////////// PLAYLIST BOTTOM SHEET MENUS ///////////

                BottomSheetNavigationSource.DayPack, BottomSheetNavigationSource.PlaylistSession, BottomSheetNavigationSource.UpNextWidgetTrackInPlaylist,
                    -> mutableListOf<BottomSheetMenuItem>().apply {
                    // The navigation entry depends on the source: PlaylistSession gives the
                    // playlist view, UpNextWidgetTrackInPlaylist gives the conversation view, and
                    // DayPack falls to the series view.
                    val videoItem = when (model.source) {
                        BottomSheetNavigationSource.PlaylistSession -> ViewPlaylistItem(text = "bottomSheetMenu.viewPlaylistButton")
                        BottomSheetNavigationSource.UpNextWidgetTrackInPlaylist -> ViewConversationMenuItem()

                        else -> ViewSeriesMenuItem()
                    }

                    // The download entry is also chosen by source: playlist download for
                    // PlaylistSession, series download for DayPack, and the plain item otherwise.
                    val playlistDownloadItem = when (model.source) {
                        BottomSheetNavigationSource.PlaylistSession -> DownloadPlaylistItem(
                            isDownloaded = downloadState == DownloadState.Downloaded, downloadState
                        )

                        BottomSheetNavigationSource.DayPack -> DownloadSeriesMenuItem(
                            isDownloaded = downloadState == DownloadState.Downloaded, downloadState
                        )

                        else -> DownloadItem(
                            isDownloaded = downloadState == DownloadState.Downloaded, downloadState
                        )
                    }

                    // Read from the same flag map with a PlayerFlag key. If it is absent, the
                    // track is treated as not playing, so skip and remove stay available.
                    val isTrackPlaying = flags[PlayerFlag.IsCurrentTrackPlaying] as? Boolean ?: false

                    if (model.showCustomize) {
                        add(CustomizeSessionItem())
                    }
                    if (!model.isHidden) {
                        add(SaveToPlaylistMenuItem())
                        add(playlistDownloadItem)
                    }
                    add(ShareMenuItem())
                    add(videoItem)
                    // While the current track plays, neither skip nor remove-from-up-next is
                    // offered. Share and the navigation entry are still shown.
                    if (!isTrackPlaying) {
                        // Conversation items get no skip unless they come from
                        // UpNextWidgetTrackInPlaylist. Example: a DayPack conversation that is not
                        // playing gets remove-from-up-next but no skip.
                        if (model.type != ContentType.Conversation || model.source == BottomSheetNavigationSource.UpNextWidgetTrackInPlaylist) {
                            add(SkipSessionItem(text = "bottomSheetMenu.skipSessionButton"))
                        }
                        add(RemoveFromUpNextMenuItem())
                    }
                }

                else -> emptyList()
            }
        }
    }
}
