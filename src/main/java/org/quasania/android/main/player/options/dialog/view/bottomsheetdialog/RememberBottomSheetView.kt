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
import app.bottomsheet.DownloadItem
import app.bottomsheet.RemoveFromPlaylist
import app.bottomsheet.Rename
import app.bottomsheet.SaveToMyLibrary
import app.bottomsheet.SaveToPlaylist
import app.bottomsheet.ViewSeriesMenuItem
import app.cache.trackdownload.TrackDownloadScheduler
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
import app.globalactions.Rename as RenameDestination
import app.globalactions.SaveToPlaylist as SaveToPlaylistDestination

/**
 * The content options sheet (BottomSheetContentFragment's content): the session's name, then its
 * options ([menuItems]). A picked option closes the sheet and is carried out: the save-to-playlist
 * sheet, saving or unsaving the session, downloading it (its DownloadTrackWorker) or removing its
 * download, the rename screen, taking it out of the user's playlist, or
 * its series.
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
        val isClip = params is ClipNavigationParams
        val courseFlow = remember(params) {
            val found = if (isClip) clips.observePartialCourse(params.id).map { listOfNotNull(it.getOrNull()) } else courses.observeCourseById(params.id)
            found.asFlow()
        }
        val course = courseFlow.collectAsState(null).value?.firstOrNull()
        val isSavedFlow = remember(params) { bookmarks.observe().map { saved -> saved.any { it.contentId() == params.id } }.asFlow() }
        val isSaved by isSavedFlow.collectAsState(false)
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().background(colors.background).padding(16.dp)) {
            Text(course?.customName ?: course?.title.orEmpty(), color = colors.textPrimary, fontWeight = FontWeight.Bold)
            menuItems(params, isSaved, course?.isDownloaded == true).forEach { item ->
                val text = stringResource(if (item.isSelected) item.descriptionIsSelected ?: item.description else item.description)
                Text(text, Modifier.fillMaxWidth().testTag(item.testTag).clickable {
                    navController.popBackStack()
                    when (item) {
                        is SaveToPlaylist -> navigator.navigate(
                            SaveToPlaylistDestination(params.id, if (isClip) PlaylistSessionType.Clip else PlaylistSessionType.Course, false, params.dataSource)
                        )
                        is SaveToMyLibrary -> toggleBookmark
                            .buildFlowFor(ModelBookmarkParams(BookmarkModel(params.id, if (isClip) BookmarkType.Clip else BookmarkType.Course), !isSaved))
                            .subscribe({}, {})
                        // A download goes through the download worker, as the app's other downloads do.
                        is DownloadItem -> if (item.isSelected) {
                            offlineContent.removeDownloadedFile(params.id).subscribe({}, {})
                        } else {
                            courses.getCoursesByIds(listOf(params.id))
                                .subscribe({ found -> downloads.scheduleTrackDownloads(ArrayList(found), false, found.map { it.id }, found.size) }, {})
                        }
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
 * when it is the user's own playlist the sheet was opened from, and its series when it is in one and
 * the sheet was not opened from it. A clip is saved to a playlist or to the saved sessions only; other
 * content has no options yet.
 */
fun menuItems(params: BottomSheetNavigationParams, isSaved: Boolean, isDownloaded: Boolean): List<BottomSheetMenuItem> {
    if (params is ClipNavigationParams) return listOf(SaveToPlaylist(), SaveToMyLibrary(isSelected = isSaved))
    if (params !is CourseNavigationParams) return emptyList()
    return buildList {
        add(SaveToPlaylist())
        add(SaveToMyLibrary(isSelected = isSaved))
        add(DownloadItem(isDownloaded, if (isDownloaded) DownloadState.Downloaded else DownloadState.NotDownloaded))
        if (params.bottomSheetNavigationSource in renamableSources) add(Rename())
        if (params.bottomSheetNavigationSource == BottomSheetNavigationSource.TrackInPlaylist && params.playlistId != null) {
            add(RemoveFromPlaylist())
        }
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
