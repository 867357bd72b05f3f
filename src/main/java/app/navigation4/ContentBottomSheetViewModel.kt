/*
 * Turns user actions on a content bottom sheet into new sheet states or one-off effects. process
 * receives the current state and an event. Most branches send effects through sendEffect and
 * return an empty Flowable, which leaves the state unchanged. The edit-field, mark-played, back,
 * discard and pin branches emit a replacement state. Work done by use cases is added to the
 * inherited disposables container and usually closes the sheet on success, and dispose releases
 * all of it. The sheet's content comes from UiHelpers.getContent or resolveContentItem, and
 * hasPlayableContent decides whether play and session options are allowed.
 */
package app.navigation4

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsEventSource
import app.bookmark2.BookmarkModel
import app.bookmark2.BookmarkType
import app.bottomsheet.MarkAsPlayedMenuItem
import app.content3.DeletePrileRaUseCase
import app.content3.PointerParams
import app.content3.SkipUpNextSessionUseCase
import app.course.CoursesDeleteTarget
import app.course.DeleteDownloadedCoursesUseCase
import app.course.DeleteTarget
import app.course.PackDeleteTarget
import app.course.PlaylistDeleteTarget
import app.course.UpdateBookmarkParams
import app.course.UpdateBookmarkStatusUseCase
import app.course4.CourseViewItem
import app.course.tags.CourseTagsExecutor
import app.description.BottomSheetDescriptionManager
import app.enrollment.SettingsRepository
import app.flow3.EventProcessor
import app.meditation.usecase.LoadAllCoursesUseCase
import app.navparams.PlaylistClipNavigationParams
import app.navparams.PlaylistCourseNavigationParams
import app.pinned.PinItemParams
import app.pinned.PinnedItemUseCase
import app.pinned.UnpinItemUseCase
import app.pintypes.PinnedPack
import app.pintypes.PinnedPlaylist
import app.playlistdomain.PlaylistItemType
import app.playlistinfo.PlaylistDescription
import app.playlistmapping.SortRenderer
import app.playlists.DeletePlaylistParams
import app.playlists.DeletePlaylistUseCase
import app.playlists.GetPlaylistByIdUseCase
import app.playlists.UpdatePlaylistSessionsParams
import app.playlists.UpdatePlaylistSessionsUseCase
import app.playlists.UpdatePlaylistUseCase
import app.playrequests.ClipPlayRequest
import app.playrequests.CoursePlayRequest
import app.playrequests.PackPlayRequest
import app.playrequests.PlaylistPlayRequest
import app.playrequests.SessionsPlayRequest
import app.resources2.ResourceReader
import app.runtime.actions.SnackBarController
import app.sessionoptions.SessionOptionsType
import app.settings3.CooldownCheckUseCase
import app.share.ShareContentRepository
import app.sharing.ShareContentType
import app.task2.UiHelpers
import com.bumptech.glide.h_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.quasania.presentation.analytics.ContentListNavigationSource
import org.quasania.presentation.analytics.UpNextNavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import timber.log.Timber
import ui.textfield.TextFieldNotBlank
import ui.textfield.TextFieldOptional

/**
 * Bottom sheet view model for content actions.
 */
class ContentBottomSheetViewModel(
    private val getPackByIdUseCase: LoadAllCoursesUseCase,
    private val getPlaylistByIdUseCase: GetPlaylistByIdUseCase,
    private val deleteDownloadedContentUseCase: DeleteDownloadedCoursesUseCase,
    private val updateContentBookmarkedStatusUseCase: UpdateBookmarkStatusUseCase,
    private val updatePlaylistUseCase: UpdatePlaylistUseCase,
    private val deletePlaylistUseCase: DeletePlaylistUseCase,
    private val updatePlaylistSessionsUseCase: UpdatePlaylistSessionsUseCase,
    private val getCourseTagsToMediaEventUseCase: CourseTagsExecutor,
    private val skipUpNextSessionUseCase: SkipUpNextSessionUseCase,
    private val hidePrileRaUseCase: DeletePrileRaUseCase,
    private val addUserPinnedItemUseCase: PinnedItemUseCase,
    private val removeUserPinnedItemUseCase: UnpinItemUseCase,
    private val shouldShowEnrollmentUseCase: CooldownCheckUseCase,
    private val playlistBaseDomainMapper: SortRenderer,
    private val stringProvider: ResourceReader,
    private val shareLinkManager: ShareContentRepository,
    private val bottomSheetDescriptionVisibilityManager: BottomSheetDescriptionManager,
    private val displayInfoManager: SnackBarController,
    private val eventLogger: AnalyticsEventSource,
    private val myListEmailEnrollmentManager: SettingsRepository
) : EventProcessor<ContentBottomSheetState, ContentBottomSheetEvent>() {
    /**
     * Set only by the PinClicked branch, from the cooldown check that runs with the pin request,
     * and read by CloseClicked to decide whether showEnrollment is called. It keeps its last value
     * until another pin completes, so after one pin that returns true every later close also asks
     * for enrollment.
     */
    var shouldCheckEmailEnrollment = false

    /**
     * Disposes every subscription this class added to disposables, including requests still
     * running, so no effect is sent after this call.
     */
    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Returns a Flowable of states for one event. An empty Flowable means the event causes no
     * state change, and one emitted state replaces the current one. Effects such as navigation or
     * closing the sheet go out through sendEffect, either at once or when an async use case
     * finishes.
     */
    override fun process(
        state: ContentBottomSheetState,
        event: ContentBottomSheetEvent
    ): Flowable<ContentBottomSheetState> {
        // The DiscardDialogDismissed branch shows the state is either a ContentInfoEntity or a
        // DiscardChangesState. loadedState is therefore null while the discard dialog is shown,
        // and most branches then do nothing.
        val loadedState = state as? ContentInfoEntity
        return when (event) {
            is BackPressed -> {
                // Back behaves differently only while a playlist is being edited. Any other sheet
                // just hides an open description, or does nothing.
                if (loadedState != null &&
                    loadedState.bottomSheetDialogViewItem.navigationSource == BottomSheetNavigationSource.EditPlaylist
                ) {
                    val viewItem = loadedState.bottomSheetDialogViewItem
                    // The comparison is structural because the edit body is copied with copy. For
                    // example, if the initial name was "Focus" and the field now holds "Focus 2",
                    // the user is asked to discard instead of the sheet closing.
                    if (viewItem.initialEditBody != viewItem.editBody) {
                        // DiscardChangesState carries every field of the loaded state, so
                        // DiscardDialogDismissed can rebuild the same ContentInfoEntity with the
                        // edits intact.
                        return Flowable.just(
                            DiscardChangesState(
                                loadedState.bottomSheetDialogViewItem,
                                loadedState.packDetailsViewItem,
                                loadedState.courseViewItem,
                                loadedState.playlistViewItem,
                                loadedState.playlistDetails,
                                loadedState.myLibrarySavedSessionViewItem,
                                loadedState.bottomSheetNavigationParams
                            )
                        )
                    }
                    // No edits were made, so the sheet closes and the same state is re-emitted
                    // rather than an empty Flowable.
                    sendEffect(CloseBottomSheet)
                    return Flowable.just(loadedState)
                }
                if (loadedState != null && loadedState.bottomSheetDialogViewItem.isDescriptionVisible) {
                    // Pushing false hides the description, and the state is left unchanged.
                    // ShowDescriptionClicked pushes true on the same stream.
                    bottomSheetDescriptionVisibilityManager.descriptionVisibility.onNext(false)
                }
                Flowable.empty()
            }

            is PlayClicked -> {
                // When the sheet was opened from an up-next source, this content may carry the
                // up-next id in place of the id from the view items. That id then goes into the
                // play request.
                val content = resolveContentItem(loadedState)
                if (content != null) {
                    // Locked content only shows the locked effect. No play request is built or
                    // sent.
                    if (!hasPlayableContent(loadedState, content)) {
                        sendEffect(ShowContentLocked)
                    } else {
                        // Each content kind gets its own request type. Sessions content carries
                        // only its list of ids, and the clip request receives content.id in both
                        // of its first two arguments.
                        val request = when (content) {
                            is PackContent -> PackPlayRequest(
                                content.id,
                                loadedState?.packDetailsViewItem,
                                content.source
                            )
                            is PlaylistContent -> PlaylistPlayRequest(content.id, loadedState?.playlistViewItem)
                            is SessionsContent -> SessionsPlayRequest(content.ids)
                            is ClipContent -> ClipPlayRequest(
                                content.id,
                                content.id,
                                loadedState?.courseViewItem,
                                content.source
                            )
                            is CourseContent -> {
                                // All three conditions must hold: the sheet came from TrackInPack,
                                // the parent pack is flagged isCaldeLix, and the course is not
                                // marked played. A null isPlayed counts as not played, because the
                                // check is != true.
                                val showCaldeLixInfo =
                                    loadedState?.bottomSheetNavigationParams?.source == BottomSheetNavigationSource.TrackInPack &&
                                        loadedState?.playlistDetails?.packDetailsViewItem?.isCaldeLix == true &&
                                        loadedState?.courseViewItem?.isPlayed != true
                                CoursePlayRequest(
                                    content.id,
                                    loadedState?.courseViewItem,
                                    content.source,
                                    showCaldeLixInfo
                                )
                            }
                        }
                        // Pack, playlist and sessions content always start playback at once. Only
                        // course and clip content may stop at the play options step.
                        when (content) {
                            is PackContent, is PlaylistContent, is SessionsContent -> sendEffect(StartPlayback(request))
                            is CourseContent, is ClipContent -> {
                                val details = loadedState?.courseViewItem?.courseViewItem()
                                // Play options appear only when the course details exist, have
                                // duration options, and the navigation source's source differs
                                // from that of a ContentListNavigationSource built with an empty
                                // string and false. If that source matches, or there are no
                                // duration options, playback starts directly.
                                if (loadedState != null && details != null && details.hasDurationOptions &&
                                    loadedState.bottomSheetNavigationParams.navigationSource.source !=
                                    ContentListNavigationSource("", false).source
                                ) {
                                    sendEffect(ShowPlayOptions(request))
                                } else {
                                    sendEffect(StartPlayback(request))
                                }
                            }
                        }
                    }
                }
                Flowable.empty()
            }

            is RemoveDownloadClicked -> {
                // Every content kind maps to a delete target. A single course or clip is wrapped
                // in a one-element list so it uses the same target type as a sessions list.
                val content = resolveContentItem(loadedState)
                if (content != null) {
                    val target: DeleteTarget = when (content) {
                        is PackContent -> PackDeleteTarget(content.id)
                        is PlaylistContent -> PlaylistDeleteTarget(content.id)
                        is SessionsContent -> CoursesDeleteTarget(content.ids)
                        is ClipContent -> CoursesDeleteTarget(listOf(content.id))
                        is CourseContent -> CoursesDeleteTarget(listOf(content.id))
                    }
                    // The result is moved to the main thread before the close effect is sent. On
                    // error the sheet stays open and the error is only logged.
                    disposables.add(
                        deleteDownloadedContentUseCase.execute(target)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ sendEffect(CloseBottomSheet) }, Timber.Forest::e)
                    )
                }
                Flowable.empty()
            }

            is ShareClicked, ShareRequested -> {
                // Handles both the ShareClicked class and the ShareRequested object, matched by
                // equality. Nothing happens unless the state is loaded and content is found.
                if (loadedState != null) {
                    val content = UiHelpers.getContent(loadedState)
                    if (content != null) {
                        val course = loadedState.courseViewItem
                        val pack = loadedState.packDetailsViewItem
                        val playlist = loadedState.playlistViewItem
                        val isPlaylist = content is PlaylistContent
                        // Order matters. Playlist content wins first, pack content needs its pack
                        // view item, and with no course the return leaves process at once with an
                        // empty Flowable. All other cases derive the type from the course view
                        // item.
                        val shareType = when {
                            isPlaylist -> ShareContentType.Playlist
                            content is PackContent && pack != null -> ShareContentType.Series
                            course == null -> return Flowable.empty()
                            else -> ShareContentType.fromViewItem(course)
                        }
                        // The id is taken from the same view item that chose the share type. If
                        // that item or its id is null, no link is requested.
                        val contentId = when {
                            isPlaylist -> playlist?.id
                            content is PackContent -> pack?.id
                            else -> course?.id
                        }
                        if (contentId != null) {
                            // The sheet closes only after the link is created. Errors are ignored
                            // and the sheet stays open.
                            disposables.add(
                                shareLinkManager.createShareLink(contentId, shareType)
                                    .subscribe({ sendEffect(CloseBottomSheet) }, { })
                            )
                        }
                    }
                }
                Flowable.empty()
            }

            is AddToPlaylistClicked -> {
                if (loadedState != null) {
                    val course = loadedState.courseViewItem
                    if (course != null) {
                        // Daily is checked before Moment, so a daily course that is also a moment
                        // is saved as Daily. Any course item that is not a CourseViewItem is saved
                        // as a Clip.
                        val type = if (course is CourseViewItem) {
                            if (course.isDaily) {
                                PlaylistSessionType.Daily
                            } else if (course.course.isMoment) {
                                PlaylistSessionType.Moment
                            } else {
                                PlaylistSessionType.Course
                            }
                        } else {
                            PlaylistSessionType.Clip
                        }
                        sendEffect(
                            OpenAddToPlaylist(
                                course.id,
                                type,
                                loadedState.bottomSheetNavigationParams.navigationSource
                            )
                        )
                    }
                }
                Flowable.empty()
            }

            is MarkAsPlayedClicked -> {
                // Sheets opened from IntroductoryCoursePackLander report a CaldeLix-specific
                // effect keyed by the navigation params' contentId. Every other loaded sheet
                // reports the generic effect built from the resolved content.
                if (loadedState != null &&
                    loadedState.bottomSheetNavigationParams.source == BottomSheetNavigationSource.IntroductoryCoursePackLander
                ) {
                    sendEffect(CaldeLixMarkedAsPlayed(loadedState.bottomSheetNavigationParams.contentId))
                } else if (loadedState != null) {
                    val content = UiHelpers.getContent(loadedState)
                    if (content != null) {
                        sendEffect(
                            ContentMarkedAsPlayed(
                                content.x(),
                                content is PackContent,
                                content.w(),
                                loadedState.packDetailsViewItem,
                                loadedState.courseViewItem
                            )
                        )
                    }
                }
                // Runs whichever effect was sent, even when state is not loaded. The returned
                // state updates the menu only when there are no pack details.
                withMarkedTracks(loadedState, true)
            }

            is MarkAsUnplayedClicked -> {
                // Mirrors the played branch: a CaldeLix-specific effect for the introductory
                // lander and a generic one otherwise. The menu item is then flipped back with
                // false.
                if (loadedState != null &&
                    loadedState.bottomSheetNavigationParams.source == BottomSheetNavigationSource.IntroductoryCoursePackLander
                ) {
                    sendEffect(CaldeLixMarkedAsUnplayed(loadedState.bottomSheetNavigationParams.contentId))
                } else if (loadedState != null) {
                    val content = UiHelpers.getContent(loadedState)
                    if (content != null) {
                        sendEffect(
                            ContentMarkedAsUnplayed(
                                content.x(),
                                content is PackContent,
                                content.w(),
                                loadedState.packDetailsViewItem,
                                loadedState.courseViewItem
                            )
                        )
                    }
                }
                withMarkedTracks(loadedState, false)
            }

            is RemoveFromPlaylistClicked -> {
                if (loadedState != null) {
                    val navigationParams = loadedState.bottomSheetNavigationParams
                    val source = navigationParams.source
                    // From saved sessions, removal means removing the bookmark, which
                    // navigateToUpNext does. Other sources need a playlist id from the navigation
                    // params.
                    if (source == BottomSheetNavigationSource.TrackInSavedSessions) {
                        navigateToUpNext(loadedState)
                    } else if (source != null) {
                        val course = loadedState.courseViewItem
                        if (course != null) {
                            // Only the two playlist navigation param types carry a playlistId. Any
                            // other params give null, and nothing is removed.
                            val playlistId = when (navigationParams) {
                                is PlaylistCourseNavigationParams -> navigationParams.playlistId
                                is PlaylistClipNavigationParams -> navigationParams.playlistId
                                else -> null
                            }
                            if (playlistId != null) {
                                // Uses the same Daily, Moment, Course, Clip order as
                                // AddToPlaylistClicked, so a course maps to the same item type it
                                // was added with.
                                val itemType = if (course is CourseViewItem) {
                                    if (course.isDaily) {
                                        PlaylistItemType.Daily
                                    } else if (course.course.isMoment) {
                                        PlaylistItemType.Moment
                                    } else {
                                        PlaylistItemType.Course
                                    }
                                } else {
                                    PlaylistItemType.Clip
                                }
                                // The course is passed with an empty list and a one-element list
                                // holding this playlistId.
                                val params = UpdatePlaylistSessionsParams(
                                    course.id,
                                    itemType,
                                    emptyList(),
                                    listOf(playlistId)
                                )
                                // The use case's result is dropped, and only completion matters.
                                // The Single's value is not used by the success handler, which
                                // just closes the sheet, while errors are logged.
                                disposables.add(
                                    updatePlaylistSessionsUseCase.execute(params)
                                        .ignoreElement()
                                        .toSingle { playlistId }
                                        .subscribe({ sendEffect(CloseBottomSheet) }, Timber.Forest::e)
                                )
                            }
                        }
                    }
                }
                Flowable.empty()
            }

            is CreatePlaylistClicked -> {
                sendEffect(OpenCreatePlaylist)
                Flowable.empty()
            }

            is SavePlaylistClicked -> {
                // Saving applies only in the EditPlaylist mode. Each null along the way, whether
                // playlist, edit body, name field or name text, ends the branch without saving.
                if (loadedState != null &&
                    loadedState.bottomSheetDialogViewItem.navigationSource == BottomSheetNavigationSource.EditPlaylist
                ) {
                    val playlist = loadedState.playlistViewItem
                    val viewItem = loadedState.bottomSheetDialogViewItem
                    if (playlist != null) {
                        val editBody = viewItem.editBody
                        if (editBody != null) {
                            val nameField = editBody.name
                            if (nameField != null) {
                                val title = nameField.text
                                if (title != null) {
                                    val description = editBody.description.text
                                    // Only the title and description change. The rest of the
                                    // playlist view item is copied unchanged before mapping to the
                                    // domain model.
                                    val updatedPlaylist = playlist.copy(
                                        info = playlist.info.copy(
                                            title = title,
                                            description = PlaylistDescription(description)
                                        )
                                    )
                                    val domainPlaylist = playlistBaseDomainMapper.map(updatedPlaylist)
                                    disposables.add(
                                        updatePlaylistUseCase.execute(domainPlaylist)
                                            .subscribe({ sendEffect(CloseBottomSheet) }, Timber.Forest::e)
                                    )
                                }
                            }
                        }
                    }
                }
                Flowable.empty()
            }

            is CloseClicked -> {
                // A recent pin that reported true from the cooldown check triggers the enrollment
                // prompt before the sheet closes.
                if (shouldCheckEmailEnrollment) {
                    myListEmailEnrollmentManager.showEnrollment()
                }
                sendEffect(CloseBottomSheet)
                Flowable.empty()
            }

            is BookmarkClicked -> {
                if (loadedState != null) {
                    val content = UiHelpers.getContent(loadedState)
                    if (content != null) {
                        // Sessions and course content both fall to the else branch and are
                        // bookmarked as Course.
                        val type = when (content) {
                            is PackContent -> BookmarkType.Pack
                            is PlaylistContent -> BookmarkType.Playlist
                            is ClipContent -> BookmarkType.Clip
                            else -> BookmarkType.Course
                        }
                        // shouldBookmark is true here. navigateToUpNext sends the same parameters
                        // with false to remove the bookmark.
                        val params = UpdateBookmarkParams(
                            bookmarkModel = BookmarkModel(id = content.x(), type = type),
                            shouldBookmark = true
                        )
                        disposables.add(
                            updateContentBookmarkedStatusUseCase.createCompletable(params)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ sendEffect(CloseBottomSheet) }, Timber.Forest::e)
                        )
                    }
                }
                Flowable.empty()
            }

            is ShowDescriptionClicked -> {
                bottomSheetDescriptionVisibilityManager.descriptionVisibility.onNext(true)
                Flowable.empty()
            }

            is EditPlaylistClicked -> {
                // Opening the editor needs a loaded playlist with a non-null id. Otherwise the
                // click is ignored.
                if (loadedState != null) {
                    val playlist = loadedState.playlistViewItem
                    if (playlist != null) {
                        val playlistId = playlist.id
                        if (playlistId != null) {
                            sendEffect(OpenEditPlaylist(playlistId))
                        }
                    }
                }
                Flowable.empty()
            }

            is ViewAllPlaylistsClicked -> {
                sendEffect(OpenPlaylists)
                Flowable.empty()
            }

            is RemoveBookmarkClicked -> {
                // Removes the bookmark and closes the sheet. navigateToUpNext does no up-next
                // navigation itself.
                navigateToUpNext(loadedState)
                Flowable.empty()
            }

            is ViewDetailsClicked -> {
                // The details screen is opened with the course id only when the state, the course
                // and its id are all present.
                if (loadedState != null) {
                    val course = loadedState.courseViewItem
                    if (course != null) {
                        val courseId = course.id
                        if (courseId != null) {
                            sendEffect(OpenSessionDetails(courseId))
                        }
                    }
                }
                Flowable.empty()
            }

            is ViewPackClicked -> {
                // The pack id comes from the course's own details. The pack is loaded once through
                // firstOrError, and the sheet closes only after the first emission arrives.
                if (loadedState != null) {
                    val course = loadedState.courseViewItem
                    if (course != null) {
                        val details = course.courseViewItem()
                        if (details != null) {
                            val packId = details.packId
                            if (packId != null) {
                                disposables.add(
                                    getPackByIdUseCase.execute(packId)
                                        .firstOrError()
                                        .subscribe({ sendEffect(CloseBottomSheet) }, Timber.Forest::e)
                                )
                            }
                        }
                    }
                }
                Flowable.empty()
            }

            is ViewSourcePackClicked -> {
                if (loadedState != null) {
                    // Unlike ViewPackClicked, the pack id is taken from the navigation params'
                    // contentId, not from the course details.
                    val packId = loadedState.bottomSheetNavigationParams.contentId
                    if (packId != null) {
                        disposables.add(
                            getPackByIdUseCase.execute(packId)
                                .firstOrError()
                                .subscribe({ sendEffect(CloseBottomSheet) }, Timber.Forest::e)
                        )
                    }
                }
                Flowable.empty()
            }

            is ViewUpNextClicked -> {
                // Up next can be opened only from an up-next source, since its id is the pointer
                // to open. Other sources do nothing.
                val upNextSource =
                    loadedState?.bottomSheetNavigationParams?.navigationSource as? UpNextNavigationSource
                val pointerId = upNextSource?.id
                if (pointerId != null) {
                    sendEffect(OpenUpNext(pointerId))
                }
                Flowable.empty()
            }

            is LinkClicked -> {
                // The URL is passed on as given, with no checks.
                sendEffect(OpenLink(event.url))
                Flowable.empty()
            }

            is DeletePlaylistClicked -> {
                if (loadedState != null) {
                    val playlist = loadedState.playlistViewItem
                    if (playlist != null) {
                        // A missing title is sent as an empty string.
                        val params = DeletePlaylistParams(playlist.id, playlist.title ?: "")
                        // The completion is mapped to the deleted playlist only so a Single can be
                        // subscribed. The sheet then closes.
                        disposables.add(
                            deletePlaylistUseCase.execute(params)
                                .toSingle { playlist }
                                .subscribe({ sendEffect(CloseBottomSheet) }, Timber.Forest::e)
                        )
                    }
                }
                Flowable.empty()
            }

            is PlaylistNameChanged -> {
                if (loadedState != null) {
                    val viewItem = loadedState.bottomSheetDialogViewItem
                    val editBody = viewItem.editBody
                    // Only a TextFieldNotBlank name is edited. The new field is a copy with the
                    // typed text.
                    val nameField = editBody?.name as? TextFieldNotBlank
                    val newState = if (editBody != null && nameField != null) {
                        val updatedName = nameField.copy(text = event.name)
                        // Compares the whole edited body with the initial one. For example, with
                        // an initial name "Focus", typing "Focus!" enables save if the field is
                        // valid, and typing "Focus" again disables it.
                        val isUnchanged = editBody.copy(name = updatedName) == viewItem.initialEditBody
                        val actionButton = viewItem.actionButton
                        loadedState.copy(
                            bottomSheetDialogViewItem = viewItem.copy(
                                actionButton = actionButton?.copy(isEnabled = updatedName.isValid && !isUnchanged),
                                editBody = editBody.copy(name = updatedName)
                            )
                        )
                    } else {
                        // A name field that is not TextFieldNotBlank leaves the state as it is.
                        loadedState
                    }
                    Flowable.just(newState)
                } else {
                    // Unlike most branches, this re-emits the current state rather than an empty
                    // Flowable.
                    Flowable.just(state)
                }
            }

            is PlaylistDescriptionChanged -> {
                if (loadedState != null) {
                    val viewItem = loadedState.bottomSheetDialogViewItem
                    val editBody = viewItem.editBody
                    // Same as the name branch, but the description must be a TextFieldOptional.
                    val descriptionField = editBody?.description as? TextFieldOptional
                    val newState = if (editBody != null && descriptionField != null) {
                        val updatedDescription = descriptionField.copy(text = event.description)
                        // Save is enabled only when the description field is valid and the whole
                        // edit body differs from the initial one.
                        val isUnchanged =
                            editBody.copy(description = updatedDescription) == viewItem.initialEditBody
                        val actionButton = viewItem.actionButton
                        loadedState.copy(
                            bottomSheetDialogViewItem = viewItem.copy(
                                actionButton = actionButton?.copy(
                                    isEnabled = updatedDescription.isValid && !isUnchanged
                                ),
                                editBody = editBody.copy(description = updatedDescription)
                            )
                        )
                    } else {
                        // As with the name, a description field that is not TextFieldOptional
                        // leaves the state as it is.
                        loadedState
                    }
                    Flowable.just(newState)
                } else {
                    Flowable.just(state)
                }
            }

            is DismissClicked -> {
                // Closes the sheet with no checks, unlike back, which may ask to discard edits.
                sendEffect(CloseBottomSheet)
                Flowable.empty()
            }

            is DiscardDialogDismissed -> {
                // Rebuilding the ContentInfoEntity from the discard state keeps the edits, so the
                // user goes back to editing, not to the original values.
                val restoredState = when (state) {
                    is ContentInfoEntity -> state
                    is DiscardChangesState -> ContentInfoEntity(
                        state.bottomSheetDialogViewItem,
                        state.packDetailsViewItem,
                        state.courseViewItem,
                        state.playlistViewItem,
                        state.playlistDetails,
                        state.myLibrarySavedSessionViewItem,
                        state.bottomSheetNavigationParams
                    )
                }
                Flowable.just(restoredState)
            }

            is SessionOptionsClicked -> {
                // Uses the same content resolution and lock check as PlayClicked before opening
                // session options.
                val content = resolveContentItem(loadedState)
                if (content != null) {
                    if (!hasPlayableContent(loadedState, content)) {
                        sendEffect(ShowContentLocked)
                    } else if (loadedState != null) {
                        val course = loadedState.courseViewItem
                        if (course != null) {
                            // Daily wins first. CaldeLix is chosen only in the CaldeLix flow, for
                            // a CaldeLix course that is not completed. Everything else is
                            // ExtendedMeditation.
                            val type = if (course.isDaily) {
                                SessionOptionsType.Daily
                            } else if (loadedState.isCaldeLixFlow && course.isCaldeLix &&
                                !course.courseViewItem().isCompleted
                            ) {
                                SessionOptionsType.CaldeLix
                            } else {
                                SessionOptionsType.ExtendedMeditation
                            }
                            val parent = loadedState.playlistDetails
                            // The parent pack id is preferred over the parent playlist id. Both
                            // are null when there are no playlistDetails.
                            val parentId = parent?.packDetailsViewItem?.id ?: parent?.playlistViewItem?.id
                            sendEffect(OpenSessionOptions(course.id, type, parentId))
                        }
                    }
                }
                Flowable.empty()
            }

            is RemoveFromUpNextClicked -> {
                if (loadedState != null) {
                    val content = UiHelpers.getContent(loadedState)
                    if (content != null) {
                        // The removal is logged before the hide request starts, so it is logged
                        // even if the request fails.
                        eventLogger.logRemoveFromUpNext(
                            loadedState.courseViewItem,
                            loadedState.packDetailsViewItem,
                            loadedState.playlistViewItem,
                            content.w()
                        )
                        val upNextSource =
                            loadedState.bottomSheetNavigationParams.navigationSource as? UpNextNavigationSource
                        // An up-next source's id is used when present. Otherwise the hide request
                        // falls back to the value from the content's x().
                        val pointerId = upNextSource?.id ?: content.x()
                        // Errors are ignored, and the sheet stays open.
                        disposables.add(
                            hidePrileRaUseCase.execute(pointerId)
                                .subscribe({ sendEffect(CloseBottomSheet) }, { })
                        )
                    }
                }
                Flowable.empty()
            }

            is SkipUpNextClicked -> {
                if (loadedState != null) {
                    val content = UiHelpers.getContent(loadedState)
                    if (content != null) {
                        val upNextSource =
                            loadedState.bottomSheetNavigationParams.navigationSource as? UpNextNavigationSource
                        val pointerId = upNextSource?.id
                        // Skipping needs an up-next pointer id. Without an up-next source, nothing
                        // happens.
                        if (pointerId != null) {
                            val params = PointerParams(pointerId, content.x())
                            disposables.add(
                                skipUpNextSessionUseCase.execute(params)
                                    .subscribe({ sendEffect(CloseBottomSheet) }, { })
                            )
                        }
                    }
                }
                Flowable.empty()
            }

            is PinClicked -> {
                // Only pack and playlist content can be pinned. Any other content, or an unloaded
                // state, ends the branch with an empty Flowable.
                val pinnedState = loadedState ?: return Flowable.empty()
                val content = UiHelpers.getContent(pinnedState)
                    ?.takeIf { it is PackContent || it is PlaylistContent }
                    ?: return Flowable.empty()
                val type = if (content is PlaylistContent) PinnedPlaylist else PinnedPack
                val pinItem = addUserPinnedItemUseCase.execute(PinItemParams(content.x(), type))
                // The enrollment cooldown check runs alongside the pin request, with a null
                // argument.
                val shouldShowEnrollment = shouldShowEnrollmentUseCase.execute(null)
                // zip waits for both Singles and keeps only the cooldown result. It errors if
                // either one fails, so no state is emitted and shouldCheckEmailEnrollment stays as
                // it was.
                Single.zip(pinItem, shouldShowEnrollment) { _, showEnrollment -> showEnrollment }
                    .flatMapPublisher { showEnrollment ->
                        shouldCheckEmailEnrollment = showEnrollment
                        // The state emitted is the same loaded state, and it comes only after both
                        // calls succeed.
                        Flowable.just(pinnedState)
                    }
            }

            is UnpinClicked -> {
                val pinnedState = loadedState ?: return Flowable.empty()
                // Uses the same pack-or-playlist filter as pinning. The unchanged state is emitted
                // once the unpin request succeeds.
                val content = UiHelpers.getContent(pinnedState)
                    ?.takeIf { it is PackContent || it is PlaylistContent }
                    ?: return Flowable.empty()
                removeUserPinnedItemUseCase.execute(content.x())
                    .flatMapPublisher { Flowable.just(pinnedState) }
            }

            is PinnedActionClicked -> {
                // Each known action opens its screen and logs its analytics event. Any other
                // action is ignored.
                when (event.action) {
                    is EditPinnedAction -> {
                        sendEffect(OpenFenviTec)
                        eventLogger.log(AnalyticsEvent.PinnedEdit)
                    }
                    is ViewPinnedAction -> {
                        sendEffect(OpenPinnedItems)
                        eventLogger.log(AnalyticsEvent.PinnedView)
                    }
                    else -> Unit
                }
                Flowable.empty()
            }
        }
    }

    /**
     * Returns an empty Flowable when the state is missing or has pack details. Otherwise it
     * returns the state with every MarkAsPlayedMenuItem replaced through
     * copyOverridden(isCompleted), and the other menu items are kept as they are in order.
     */
    private fun withMarkedTracks(
        viewItem: ContentInfoEntity?,
        isCompleted: Boolean
    ): Flowable<ContentBottomSheetState> {
        if (viewItem == null || viewItem.packDetailsViewItem != null) {
            return Flowable.empty()
        }
        val bottomSheetViewItem = viewItem.bottomSheetDialogViewItem
        val markedItems = bottomSheetViewItem.bottomSheetMenuItems.map {
            if (it is MarkAsPlayedMenuItem) {
                it.copyOverridden(isCompleted)
            } else {
                it
            }
        }
        return Flowable.just(
            viewItem.copy(
                bottomSheetDialogViewItem = bottomSheetViewItem.copy(
                    bottomSheetMenuItems = markedItems
                )
            )
        )
    }

    /**
     * The order of checks matters. Any playlistDetails decides the result first, whatever the
     * content kind. Then sessions, playlist and pack content are checked, and anything else uses
     * the course's availability. A null state gives false in every case.
     */
    private fun hasPlayableContent(
        viewItem: ContentInfoEntity?,
        content: h_2
    ): Boolean {
        when {
            // With parent details, content is playable if any playlist session is playable or the
            // parent pack is available.
            viewItem?.playlistDetails != null -> {
                val playlistViewItem = viewItem.playlistDetails.playlistViewItem
                val playableSessions = playlistViewItem?.sessions?.any {
                    it.sessionDetailsStatus.isPlayable
                } == true
                
                val packViewItem = viewItem.playlistDetails.packDetailsViewItem
                val packAvailable = packViewItem?.isAvailable == true
                
                return playableSessions || packAvailable
            }
            content is SessionsContent -> {
                val savedSessionViewItem = viewItem?.myLibrarySavedSessionViewItem
                // Every saved session must be playable here, while playlists need only one. An
                // empty session list passes because all is true on an empty list, but a null list
                // fails.
                return savedSessionViewItem?.sessions?.all {
                    it.sessionDetailsStatus.isPlayable
                } == true
            }
            content is PlaylistContent -> {
                val playlistViewItem = viewItem?.playlistViewItem
                // any is false on an empty list, so a playlist with no sessions counts as locked.
                return playlistViewItem?.sessions?.any {
                    it.sessionDetailsStatus.isPlayable
                } == true
            }
            content is PackContent -> {
                val packViewItem = viewItem?.packDetailsViewItem
                return packViewItem?.isAvailable == true
            }
            else -> {
                // Course and clip content are playable only when the course details exist and
                // report isAvailable true.
                val packViewItem = viewItem?.courseViewItem
                return packViewItem?.courseViewItem()?.isAvailable == true
            }
        }
    }

    /**
     * Passes onSuccess straight to the fetch subscription and drops errors silently. The
     * subscription is held by disposables, so dispose cancels it.
     */
    fun fetchAndApply(id: String, onSuccess: (Any) -> Unit) {
        disposables.add(
            getCourseTagsToMediaEventUseCase.fetch(id)
                .subscribe(
                    onSuccess,
                    { }
                )
        )
    }

    /**
     * Removes the bookmark on the resolved content by sending shouldBookmark false, then closes
     * the sheet on the main thread. It does nothing when there is no state or no content.
     */
    private fun navigateToUpNext(viewItem: ContentInfoEntity?) {
        val content = viewItem?.let { UiHelpers.getContent(it) } ?: return
        val type = when (content) {
            is PackContent -> BookmarkType.Pack
            is PlaylistContent -> BookmarkType.Playlist
            is ClipContent -> BookmarkType.Clip
            else -> BookmarkType.Course
        }
        disposables.add(
            updateContentBookmarkedStatusUseCase.createCompletable(
                UpdateBookmarkParams(
                    bookmarkModel = BookmarkModel(
                        id = content.x(),
                        type = type
                    ),
                    shouldBookmark = false
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sendEffect(CloseBottomSheet) }, Timber.Forest::e)
        )
    }

    companion object {
        /**
         * Kept in the companion object because it needs no instance state.
         */
        private fun resolveContentItem(viewItem: ContentInfoEntity?): h_2? {
            if (viewItem == null) {
                return null
            }

            // Only an UpNextNavigationSource changes the result. Any other source returns the
            // content from UiHelpers.getContent unchanged.
            val navigationSource = viewItem.bottomSheetNavigationParams.navigationSource
            val upNextId = (navigationSource as? UpNextNavigationSource)?.id
                ?: return UiHelpers.getContent(viewItem)

            // Enum ordinals of the sources that map to pack, playlist and course content.
            return when (viewItem.bottomSheetDialogViewItem.navigationSource.ordinal) {
                // The kind is chosen by the dialog view item's navigation source ordinal, but the
                // content's source is taken from the navigation params. For example, ordinal 19
                // with up-next id "p1" gives PlaylistContent with id "p1".
                18 -> PackContent(
                    id = upNextId,
                    source = viewItem.bottomSheetNavigationParams.navigationSource
                )
                19 -> PlaylistContent(
                    id = upNextId,
                    source = viewItem.bottomSheetNavigationParams.navigationSource
                )
                20 -> CourseContent(
                    id = upNextId,
                    source = viewItem.bottomSheetNavigationParams.navigationSource
                )
                else -> UiHelpers.getContent(viewItem)
            }
        }
    }
}
