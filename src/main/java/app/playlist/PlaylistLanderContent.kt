/*
 * Shows a stored playlist and its sessions, with a loading indicator until the first value
 * arrives. The playlist stream is chosen once per args, adapted from its reactive source to a flow
 * and collected as state. Null state means not yet loaded, Success gives the playlist, and any
 * other result draws the header with a fallback title and no rows. The header, the session rows
 * and their buttons route through the injected navigator and playback.
 */
package app.playlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.globalactions.EditPlaylist
import app.markers4.AudioDownloadRepository
import app.navigation5.CompositeGlobalNavigator
import app.navigation5.CoursePlayback
import app.playlist2.PlaylistRepository
import app.screen.CourseNavigationParams
import app.screen.PlaylistNavigationParams
import app.theme.LocalAppColors
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import contentinfo.AccessScope
import contentinfo.ContentItem as PlaylistModel
import course2.CourseModel
import kotlinx.coroutines.reactive.asFlow
import loading.LoadingIndicator
import modifiers.screenModifier
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.SharedPlaylist

/**
 * The playlist lander (PlaylistLanderFragment's content): the playlist's title and description, then
 * its sessions in the playlist's order, each under its custom name when the user gave it one. A
 * user's playlist is read from the device's store, and has an edit button that opens the playlist
 * editor; a shared one is read through the service first. A session plays when tapped; its more
 * button opens its content options sheet, the header's the playlist's.
 */
@Composable
fun PlaylistLanderContent(
    args: PlaylistLanderFragmentArgs,
    repository: AudioDownloadRepository = koinInject(),
    navigator: CompositeGlobalNavigator = koinInject(),
    playback: CoursePlayback = koinInject(),
) {
    // The injected AudioDownloadRepository is used through its PlaylistRepository methods, so it
    // must be one.
    val playlists = repository as PlaylistRepository
    // Keyed on args, so recomposition keeps the same stream and a new playlist id builds a new
    // one.
    val playlistFlow = remember(args) {
        // A shared playlist's stream already gives an Optional2.
        val stored = if (args.isSharedPlaylist) {
            playlists.observePlaylist(args.playlistId)
        } else {
            // A user's playlist is looked up as a one-id list: its first model becomes Success,
            // and an empty list becomes Empty.
            playlists.observeModelsByIds(listOf(args.playlistId))
                .map<Optional2<PlaylistModel>> { found -> found.firstOrNull()?.let { Success(it) } ?: Empty }
        }
        stored.asFlow()
    }
    // Null stands for not loaded yet, until the stream's first emission.
    val loaded by playlistFlow.collectAsState(null)
    val colors = LocalAppColors.current
    val playlist = when (val state = loaded) {
        // Returns early, so nothing below runs until the first value.
        null -> return Column(Modifier.screenModifier()) { LoadingIndicator() }
        is Success -> state.value
        else -> null
    }
    LazyColumn(Modifier.screenModifier().background(colors.background)) {
        item {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // An Empty result still draws the header, under the fallback title.
                    Text(playlist?.title ?: stringResource(R.string.playlist_empty_title), Modifier.weight(1f), color = colors.textPrimary, fontWeight = FontWeight.Bold)
                    // The playlist's own options sheet.
                    val options = stringResource(R.string.options_for, playlist?.title.orEmpty())
                    // The options button appears only once a playlist exists, since its navigation
                    // needs the id.
                    if (playlist != null) Text("⋮", Modifier.semantics { contentDescription = options }.clickable {
                        navigator.navigate(BottomSheetContentOptionsGlobalDestination(
                            PlaylistNavigationParams(playlist.id, Playlist(playlist.id, true), BottomSheetNavigationSource.Playlist)
                        ))
                    }.padding(8.dp), color = colors.textSecondary)
                }
                // The description is non-empty only when the playlist is non-null, which the !!
                // relies on.
                if (!playlist?.description.isNullOrEmpty()) Text(playlist!!.description, color = colors.textSecondary)
                // A user's own playlist opens in the playlist editor.
                if (playlist?.accessScope == AccessScope.User) {
                    // Only User-scoped playlists get the edit button; Internal and Shared ones do
                    // not.
                    TextButton(onClick = { navigator.navigate(EditPlaylist(playlist.id)) }) { Text(stringResource(R.string.playlist_edit)) }
                }
            }
        }
        // Only CourseModel items are listed; items of any other type are left out.
        val sessions = playlist?.items.orEmpty().filterIsInstance<CourseModel>()
        // The empty message needs a loaded playlist, so an Empty result shows no message.
        if (playlist != null && sessions.isEmpty()) {
            item { Text(stringResource(R.string.playlist_empty_description), Modifier.padding(16.dp), color = colors.textSecondary) }
        }
        items(sessions) { session ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A session's name as the lander lists it: its custom name, else its title.
                Text(session.customName ?: session.title, Modifier.weight(1f).clickable {
                    // The play source follows the args: for example, a shared id "p1" plays with
                    // SharedPlaylist("p1"), and any other playlist plays with Playlist("p1",
                    // true).
                    playback.play(session.id, null, if (args.isSharedPlaylist) SharedPlaylist(args.playlistId) else Playlist(args.playlistId, true))
                }, color = colors.textPrimary)
                val more = stringResource(R.string.saved_sessions_more_options)
                Text("⋮", Modifier.semantics { contentDescription = more }.clickable {
                    // The shared flag is checked first, so a shared playlist gets
                    // TrackInSharedPlaylist whatever its scope. Otherwise a User playlist gets
                    // TrackInPlaylist, and every other playlist gets TrackInInternalPlaylist.
                    val (source, sheetSource) = when {
                        args.isSharedPlaylist -> SharedPlaylist(args.playlistId) to BottomSheetNavigationSource.TrackInSharedPlaylist
                        playlist?.accessScope == AccessScope.User -> Playlist(args.playlistId, true) to BottomSheetNavigationSource.TrackInPlaylist
                        else -> Playlist(args.playlistId, true) to BottomSheetNavigationSource.TrackInInternalPlaylist
                    }
                    // The session's sheet also carries the playlist id, next to the source chosen
                    // above.
                    navigator.navigate(BottomSheetContentOptionsGlobalDestination(
                        CourseNavigationParams(session.id, source, sheetSource, null, args.playlistId)
                    ))
                }.padding(8.dp), color = colors.textSecondary)
            }
        }
    }
}
