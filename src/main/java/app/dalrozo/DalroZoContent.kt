package app.dalrozo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.markers4.AudioDownloadRepository
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistRepository
import app.playlist2.PlaylistSession
import app.theme.LocalAppColors
import course2.CourseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.reactive.asFlow
import loading.LoadingIndicator
import modifiers.screenModifier
import org.koin.compose.koinInject
import org.quasania.android.R

/**
 * The playlist editor (DalroZoFragment's content): the playlist's sessions in order, each of which can
 * be taken out or moved up; Save stores the new order (the device's store, then the service) and
 * closes the editor, Close leaves the playlist as it was.
 */
@Composable
fun DalroZoContent(args: DalroZoFragmentArgs, host: NavController, repository: AudioDownloadRepository = koinInject()) {
    val playlists = repository as PlaylistRepository
    val playlistFlow = remember(args) { playlists.observeModelsByIds(listOf(args.playlistId)).asFlow() }
    val loaded by playlistFlow.collectAsState(null)
    val playlist = loaded?.firstOrNull()
    // The sessions as edited so far; null until the playlist is read.
    var edited by remember { mutableStateOf<List<CourseModel>?>(null) }
    LaunchedEffect(playlist) {
        if (edited == null && playlist != null) edited = playlist.contents.filterIsInstance<CourseModel>()
    }
    val colors = LocalAppColors.current
    val sessions = edited ?: return Column(Modifier.screenModifier()) { LoadingIndicator() }
    Column(Modifier.screenModifier().background(colors.background)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { host.popBackStack() }) { Text(stringResource(R.string.close)) }
            Text(playlist!!.title, Modifier.weight(1f), color = colors.textPrimary, fontWeight = FontWeight.Bold)
            TextButton(onClick = {
                playlists.updatePlaylist(withSessions(playlists.baseMapper.toEntity(playlist) as PlaylistBaseData, sessions))
                    .onErrorComplete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { host.popBackStack() }
            }) { Text(stringResource(R.string.save)) }
        }
        LazyColumn {
            itemsIndexed(sessions) { index, session ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(session.customName ?: session.title, Modifier.weight(1f), color = colors.textPrimary)
                    if (index > 0) {
                        TextButton(onClick = { edited = moved(sessions, index, index - 1) }) {
                            Text(stringResource(R.string.playlist_edit_move_up))
                        }
                    }
                    TextButton(onClick = { edited = sessions - session }) { Text(stringResource(R.string.playlist_edit_remove)) }
                }
            }
        }
    }
}

/** [sessions] with the one at [from] moved to [to], the others keeping their order. */
fun <T> moved(sessions: List<T>, from: Int, to: Int): List<T> =
    sessions.toMutableList().apply { add(to, removeAt(from)) }

/** The stored playlist with [sessions] as its sessions, in that order; each keeps the kind it was stored with. */
fun withSessions(stored: PlaylistBaseData, sessions: List<CourseModel>): PlaylistBaseData {
    val kinds = stored.sessions.associate { it.sessionId to it.type }
    return stored.copy(sessions = sessions.mapIndexed { index, session ->
        PlaylistSession(session.id, stored.id, kinds.getValue(session.id), index)
    })
}
