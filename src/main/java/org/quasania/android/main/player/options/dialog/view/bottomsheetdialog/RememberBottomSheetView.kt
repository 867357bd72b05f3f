package org.quasania.android.main.player.options.dialog.view.bottomsheetdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.bookmark2.BookmarkModel
import app.bookmark2.BookmarkType
import app.bookmark2.GetBookmarkedSessions
import app.bookmark2.ModelBookmarkParams
import app.bookmark2.ToggleBookmark
import app.bottomsheet.BottomSheetMenuItem
import app.bottomsheet.DeletePlaylistItem
import app.bottomsheet.DownloadItem
import app.bottomsheet.DownloadPlaylistItem
import app.bottomsheet.DownloadSeries
import app.bottomsheet.EditPlaylist
import app.bottomsheet.MarkAsPlayed
import app.bottomsheet.RemoveFromPlaylist
import app.bottomsheet.Rename
import app.bottomsheet.SaveToMyLibrary
import app.bottomsheet.SaveToPlaylist
import app.bottomsheet.Share
import app.bottomsheet.ViewSeriesMenuItem
import app.cache.trackdownload.TrackDownloadScheduler
import app.content2.PackContentRepository
import app.course3.CourseDataModel
import app.course7.CourseFetchLambda
import app.course7.CourseRepository
import app.dalrozo.withSessions
import app.downloads.OfflineContentManager
import app.functions4.CourseDataStore
import app.markers4.AudioDownloadRepository
import app.navigation4.BottomSheetContentFragmentArgs
import app.navigation5.CompositeGlobalNavigator
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistRepository
import app.screen.ClipNavigationParams
import app.screen.CourseNavigationParams
import app.screen.PackNavigationParams
import app.screen.PlaylistNavigationParams
import app.resources2.ResourceReader
import app.share.ShareLink
import app.share.ShareLinkBuilder
import app.share.ShareLinkRepository
import app.util.optional.Optional2
import app.util.optional.Success
import app.util3.shareText
import contentinfo.AccessScope
import contentinfo.ContentKind
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import org.quasania.android.R
import random.RandomSource
import app.theme.LocalAppColors
import app.ui.typography.TypographyProvider
import course2.CourseModel
import download.DownloadState
import java.lang.ref.WeakReference
import kotlinx.coroutines.reactive.asFlow
import org.koin.compose.koinInject
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import partialcourse.PartialCourseDataStore
import app.globalactions.Pack
import app.globalactions.EditPlaylist as EditPlaylistDestination
import app.globalactions.Rename as RenameDestination
import app.globalactions.SaveToPlaylist as SaveToPlaylistDestination

/**
 * The content options sheet (BottomSheetContentFragment's content): the name of the session, series
 * or playlist, then its options ([menuItems]). A picked option closes the sheet and is carried out:
 * the save-to-playlist sheet, saving or unsaving the content, downloading its sessions (their
 * DownloadTrackWorker) or removing their downloads, the rename screen, taking the session out of the
 * user's playlist, sharing its link, marking it played or not, the playlist editor, deleting the playlist, or its series.
 */
@Composable
fun RememberBottomSheetView(
    navArgs: BottomSheetContentFragmentArgs,
    navController: NavController,
    weakActivity: WeakReference<MainActivity>,
) {
    TypographyProvider.Provide {
        val params = navArgs.bottomSheetNavigationParams
        val courses = koinInject<CourseDataStore>()
        val clips = koinInject<PartialCourseDataStore>()
        val bookmarks = koinInject<GetBookmarkedSessions>()
        val toggleBookmark = koinInject<ToggleBookmark>()
        val navigator = koinInject<CompositeGlobalNavigator>()
        val playlists = koinInject<AudioDownloadRepository>() as PlaylistRepository
        val downloads = koinInject<TrackDownloadScheduler>()
        val offlineContent = koinInject<OfflineContentManager>()
        val packs = koinInject<PackContentRepository>()
        val links = ShareLinkRepository(koinInject<ResourceReader>())
        val courseService = koinInject<CourseRepository>()
        val isClip = params is ClipNavigationParams
        val groupFlow = remember(params) { observeGroup(params, packs, playlists, courses)?.asFlow() }
        val group = groupFlow?.collectAsState(null)?.value
        val courseFlow = remember(params) {
            val found = if (isClip) clips.observePartialCourse(params.id).map { listOfNotNull(it.getOrNull()) } else courses.observeCourseById(params.id)
            found.asFlow()
        }
        val course = courseFlow.collectAsState(null).value?.firstOrNull()
        val isSavedFlow = remember(params) { bookmarks.observe().map { saved -> saved.any { it.contentId() == params.id } }.asFlow() }
        val isSaved by isSavedFlow.collectAsState(false)
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().background(colors.background).padding(16.dp)) {
            val title = group?.title ?: course?.customName ?: course?.title.orEmpty()
            Text(title, color = colors.textPrimary, fontWeight = FontWeight.Bold)
            val sessions = group?.sessions ?: listOfNotNull(course)
            val isDownloaded = sessions.isNotEmpty() && sessions.all { it.isDownloaded }
            menuItems(params, group?.isSaved ?: isSaved, isDownloaded, course?.isFinished == true, group?.isUsers == true).forEach { item ->
                val text = stringResource(if (item.isSelected) item.descriptionIsSelected ?: item.description else item.description)
                Text(text, Modifier.fillMaxWidth().testTag(item.testTag).clickable {
                    navController.popBackStack()
                    when (item) {
                        is SaveToPlaylist -> navigator.navigate(
                            SaveToPlaylistDestination(params.id, if (isClip) PlaylistSessionType.Clip else PlaylistSessionType.Course, false, params.dataSource)
                        )
                        is SaveToMyLibrary -> {
                            val type = when (params) {
                                is ClipNavigationParams -> BookmarkType.Clip
                                is PackNavigationParams -> BookmarkType.Pack
                                is PlaylistNavigationParams -> BookmarkType.Playlist
                                else -> BookmarkType.Course
                            }
                            toggleBookmark.buildFlowFor(ModelBookmarkParams(BookmarkModel(params.id, type), !item.isSelected)).subscribe({}, {})
                        }
                        // A download goes through the download worker, as the app's other downloads do.
                        is DownloadItem, is DownloadSeries, is DownloadPlaylistItem -> if (item.isSelected) {
                            sessions.forEach { offlineContent.removeDownloadedFile(it.id).subscribe({}, {}) }
                        } else {
                            courses.getCoursesByIds(sessions.map { it.id })
                                .subscribe({ found -> downloads.scheduleTrackDownloads(ArrayList(found), false, found.map { it.id }, found.size) }, {})
                        }
                        is Share -> shareLink(params, links).subscribe({ link -> weakActivity.get()?.shareText(title, link.deepLink) }, {})
                        is MarkAsPlayed -> markAsPlayed(courses, CourseFetchLambda(courseService, params.id, ContentKind.Course), params.id, item.isSelected)
                        is EditPlaylist -> navigator.navigate(EditPlaylistDestination(params.id))
                        is DeletePlaylistItem -> playlists.observeModel(params.id)
                            .flatMapCompletable { found -> playlists.removePlaylist(params.id, found.getOrThrow().clientId.orEmpty()) }.subscribe({}, {})
                        is Rename -> navigator.navigate(RenameDestination(params.id, RenameContentFinishBehavior.ShowRenameSessionToast))
                        is RemoveFromPlaylist -> removeFromPlaylist(playlists, (params as CourseNavigationParams).playlistId!!, params.id)
                        is ViewSeriesMenuItem -> navigator.navigate(Pack((params as CourseNavigationParams).packId!!, null, params.id, params.dataSource))
                    }
                }.padding(vertical = 12.dp), color = colors.textPrimary)
            }
        }
    }
}

/** The sources whose screen has a rename route (CourseRenameNavigator's Rename). */
private val renamableSources = setOf(
    BottomSheetNavigationSource.TrackInSavedSessions,
    BottomSheetNavigationSource.TrackInHistory,
    BottomSheetNavigationSource.TrackInPlaylist,
    BottomSheetNavigationSource.TrackInInternalPlaylist,
    BottomSheetNavigationSource.TrackInSharedPlaylist,
)

/**
 * A session's options: save to a playlist, save to (or, when [isSaved], remove from) the saved
 * sessions, download (or, when [isDownloaded], remove the download), rename where the screen below can open the rename screen, and remove from the playlist
 * when it is the user's own playlist the sheet was opened from, share, mark as played (or, when
 * [isFinished], as not played), and its series when it is in one and
 * the sheet was not opened from it. A clip is saved to a playlist or to the saved sessions only. A
 * series is saved, downloaded and shared; so is a playlist, unless it is the user's own
 * ([isUsersPlaylist]), which is downloaded, edited and deleted.
 */
fun menuItems(
    params: BottomSheetNavigationParams,
    isSaved: Boolean,
    isDownloaded: Boolean,
    isFinished: Boolean = false,
    isUsersPlaylist: Boolean = false,
): List<BottomSheetMenuItem> {
    val downloadState = if (isDownloaded) DownloadState.Downloaded else DownloadState.NotDownloaded
    if (params is ClipNavigationParams) return listOf(SaveToPlaylist(), SaveToMyLibrary(isSelected = isSaved))
    if (params is PackNavigationParams) return listOf(SaveToMyLibrary(isSelected = isSaved), DownloadSeries(isSelected = isDownloaded, downloadStateViewItem = downloadState), Share())
    if (params is PlaylistNavigationParams) {
        if (isUsersPlaylist) return listOf(DownloadPlaylistItem(isDownloaded, downloadState), EditPlaylist(), DeletePlaylistItem("bottomSheetMenu.deletePlaylistButton"))
        return listOf(SaveToMyLibrary(isSelected = isSaved), DownloadPlaylistItem(isDownloaded, downloadState), Share())
    }
    if (params !is CourseNavigationParams) return emptyList()
    return buildList {
        add(SaveToPlaylist())
        add(SaveToMyLibrary(isSelected = isSaved))
        add(DownloadItem(isDownloaded, downloadState))
        if (params.bottomSheetNavigationSource in renamableSources) add(Rename())
        if (params.bottomSheetNavigationSource == BottomSheetNavigationSource.TrackInPlaylist && params.playlistId != null) {
            add(RemoveFromPlaylist())
        }
        add(Share())
        add(MarkAsPlayed(isFinished))
        if (params.packId != null && params.bottomSheetNavigationSource != BottomSheetNavigationSource.TrackInPack) add(ViewSeriesMenuItem())
    }
}

/** Stores the playlist without the session (the device's store, then the service). */
private fun removeFromPlaylist(playlists: PlaylistRepository, playlistId: String, sessionId: String) {
    playlists.observeModelsByIds(listOf(playlistId)).firstOrError()
        .flatMapCompletable { found ->
            val playlist = found.single()
            val sessions = playlist.contents.filterIsInstance<CourseModel>().filter { it.id != sessionId }
            playlists.updatePlaylist(withSessions(playlists.baseMapper.toEntity(playlist) as PlaylistBaseData, sessions))
        }
        .subscribe({}, {})
}

/** A series or a playlist as its sheet shows it: its name, whether it is saved or the user's own, and its sessions. */
private class SheetGroup(val title: String, val isSaved: Boolean, val isUsers: Boolean, val sessions: List<CourseDataModel>)

/** The stored series or playlist of [params] (a playlist not on the device through the service); null for a session. */
private fun observeGroup(params: BottomSheetNavigationParams, packs: PackContentRepository, playlists: PlaylistRepository, courses: CourseDataStore): Flowable<SheetGroup>? =
    when (params) {
        is PackNavigationParams -> packs.observePack(params.id).map { found ->
            val pack = found.getOrNull()
            SheetGroup(pack?.title.orEmpty(), pack?.isBookmarked == true, false, pack?.courses.orEmpty())
        }
        is PlaylistNavigationParams -> playlists.observeModelsByIds(listOf(params.id))
            .switchMap { found -> if (found.isEmpty()) playlists.observePlaylist(params.id) else Flowable.just<Optional2<contentinfo.ContentItem>>(Success(found.first())) }
            .switchMap { found ->
                val playlist = found.getOrNull() ?: return@switchMap Flowable.empty<SheetGroup>()
                courses.getCoursesByIds(playlist.items.filterIsInstance<CourseModel>().map { it.id }).toFlowable()
                    .map { sessions -> SheetGroup(playlist.title, playlist.isFavorite, playlist.accessScope == AccessScope.User, sessions) }
            }
        else -> null
    }

/**
 * The content's share link: ShareLinkBuilder's for a series or a playlist, the content link (as the
 * player shares the playing content) for a session.
 */
private fun shareLink(params: BottomSheetNavigationParams, links: ShareLinkRepository): Single<ShareLink> {
    val kind = when (params) {
        is PackNavigationParams -> 0
        is PlaylistNavigationParams -> 5
        else -> {
            val shareId = "%06X".format(RandomSource.random.nextLong(0xFFFFFFFFL))
            val url = links.resourceReader.getFormattedString(R.string.share_content_url, "dynamic.share.example", params.id, "%20", shareId)
            return Single.just(ShareLink(url, null, shareId))
        }
    }
    return links.baseLink().map(ShareLinkBuilder(links, params.id, kind))
}

/** Marks the session played (or, when [isPlayed], not played): on the device, then on the backend. */
private fun markAsPlayed(courses: CourseDataStore, backend: CourseFetchLambda, id: String, isPlayed: Boolean) {
    val stored = if (isPlayed) courses.resetCoursesProgress(id) else courses.markCourseComplete(id)
    stored.andThen(rxCompletable { if (isPlayed) backend.resetProgress() else backend() }.onErrorComplete()).subscribe({}, {})
}
