package app.savedsessions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.NavHostFragment
import app.bookmark2.BookmarkModel
import app.bookmark2.BookmarkType
import app.bookmark2.GetBookmarkedSessions
import app.bookmark2.ModelBookmarkParams
import app.bookmark2.ToggleBookmark
import app.course.details.PlayerModeManager
import app.globalactions.NewPlaylist
import app.markers4.AudioDownloadRepository
import app.navigation5.CompositeGlobalNavigator
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistRepository
import app.playlist2.PlaylistSession
import app.theme.LocalAppColors
import app.ui.typography.TypographyProvider
import contentinfo.AccessScope
import contentinfo.ContentItem as PlaylistModel
import course2.CourseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.reactive.asFlow
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.main.savetoplaylist.SaveToPlaylistDialog

/**
 * The save-to-playlist sheet (SaveToPlaylistDialog's content): the saved sessions, checked when the
 * session is saved, then the user's playlists, each checked when it holds the session; Save saves or
 * unsaves the session, adds it to the newly checked playlists and takes it out of the unchecked ones,
 * then closes the sheet, resuming the player when it was paused for the sheet. New
 * playlist opens the new-playlist dialog for the session.
 */
class SaveToPlaylistSheet(val dialog: SaveToPlaylistDialog) {

    @Composable
    fun Content() {
        TypographyProvider.Provide {
            val args = dialog.viewModel
            val repository = koinInject<AudioDownloadRepository>() as PlaylistRepository
            val navigator = koinInject<CompositeGlobalNavigator>()
            val playerModeManager = koinInject<PlayerModeManager>()
            val playlistsFlow = remember(repository) {
                repository.observeAllModels().map { all -> all.filter { it.accessScope == AccessScope.User } }.asFlow()
            }
            val playlists by playlistsFlow.collectAsState(null)
            val toggleBookmark = koinInject<ToggleBookmark>()
            val bookmarkedSessions = koinInject<GetBookmarkedSessions>()
            val isSavedFlow = remember(bookmarkedSessions) {
                bookmarkedSessions.observe().map { saved -> saved.any { it.contentId() == args.sessionId } }.asFlow()
            }
            val isSaved by isSavedFlow.collectAsState(false)
            // The user's choices, by playlist id; a playlist not in it keeps what it holds.
            val checked = remember { mutableStateMapOf<String, Boolean>() }
            val colors = LocalAppColors.current
            Column(Modifier.fillMaxWidth().background(colors.background).padding(16.dp)) {
                Text(stringResource(R.string.playlist_save_to), color = colors.textPrimary, fontWeight = FontWeight.Bold)
                TextButton(onClick = {
                    // Popped at once, so that the new-playlist dialog opens from the screen under the sheet.
                    NavHostFragment.findNavController(dialog).popBackStack()
                    navigator.navigate(NewPlaylist(args.sessionId, args.sessionType, args.resumePlayingAfter, false))
                }) { Text(stringResource(R.string.playlist_new)) }
                val saveRow = checked[SAVED_SESSIONS_ID] ?: isSaved
                checkRow(saveRow, stringResource(R.string.my_library_saved_sessions_title)) { checked[SAVED_SESSIONS_ID] = !saveRow }
                playlists.orEmpty().forEach { playlist ->
                    val isChecked = checked[playlist.id] ?: holdsSession(playlist, args.sessionId)
                    checkRow(isChecked, playlist.title) { checked[playlist.id] = !isChecked }
                }
                TextButton(onClick = {
                    val type = if (args.sessionType == org.quasania.android.main.savetoplaylist.PlaylistSessionType.Clip) BookmarkType.Clip else BookmarkType.Course
                    val save = checked[SAVED_SESSIONS_ID]?.takeIf { it != isSaved }
                        ?.let { toggleBookmark.buildFlowFor(ModelBookmarkParams(BookmarkModel(args.sessionId, type), it)) }
                    val changes = listOfNotNull(save) + playlists.orEmpty().mapNotNull { playlist ->
                        val wanted = checked[playlist.id] ?: return@mapNotNull null
                        if (wanted == holdsSession(playlist, args.sessionId)) return@mapNotNull null
                        repository.updatePlaylist(withSession(repository, playlist, args.sessionId, args.sessionType, wanted))
                    }
                    // The store is written before the service; a failed service call still closes the sheet.
                    Completable.concatDelayError(changes).onErrorComplete().observeOn(AndroidSchedulers.mainThread()).subscribe {
                        dialog.dismissAllowingStateLoss()
                        if (args.resumePlayingAfter) playerModeManager.resume()
                    }
                }) { Text(stringResource(R.string.save)) }
            }
        }
    }

    @Composable
    private fun checkRow(isChecked: Boolean, title: String, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().selectable(selected = isChecked, onClick = onClick).padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = isChecked, onCheckedChange = null)
            Text(title, color = LocalAppColors.current.textPrimary)
        }
    }

    companion object {
        /** The saved sessions' entry among the playlists. */
        val SAVED_SESSIONS_ID = app.dispatch5.SavedSessionsPlaylistIdInjectablePrimitive.INSTANCE.value as String

        /** Whether [playlist] holds the session [sessionId]. */
        fun holdsSession(playlist: PlaylistModel, sessionId: String): Boolean =
            playlist.contents.any { (it as? CourseModel)?.id == sessionId }

        /**
         * The playlist to store: its sessions with [sessionId] added at the end ([add]) or every entry of
         * it taken out, indexed in order.
         */
        fun withSession(
            repository: PlaylistRepository,
            playlist: PlaylistModel,
            sessionId: String,
            sessionType: org.quasania.android.main.savetoplaylist.PlaylistSessionType,
            add: Boolean,
        ): PlaylistBaseData {
            val stored = repository.baseMapper.toEntity(playlist) as PlaylistBaseData
            val kept = stored.sessions.filter { it.sessionId != sessionId }
            val sessions = if (add) kept + PlaylistSession(sessionId, playlist.id, PlaylistSessionTypeMapper().map(sessionType), 0) else kept
            return stored.copy(sessions = sessions.mapIndexed { index, session -> PlaylistSession(session.sessionId, playlist.id, session.type, index) })
        }
    }
}
