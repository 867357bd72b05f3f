package upnext.lander.events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions4.CourseDataStore
import app.navigation5.CoursePlayback
import app.pointer.PrileRaModel
import app.repository.PrileRaRepository
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.typography.TypographyProvider
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import org.koin.compose.koinInject
import org.quasania.presentation.analytics.UpNext
import upnextlander.PlayerContext

/**
 * The lander in the form UpNextLanderFragment calls (LanderScreenComposable.kt holds another
 * version's form, over the fragment itself, and stays out).
 * Applies the shared typography before any lander content is drawn, so text inside the route uses
 * it.
 */
@Composable
fun LanderScreenComposable(closeUpNextLander: () -> Boolean, viewModel: PlayerContext) {

    TypographyProvider.Provide {
        LanderContent(viewModel)
    }
}

/**
 * The up next list under the lander's title: for each content the user is in the middle of (the
 * up next pointers, most recently played first), the title of the session to play next, which plays
 * when tapped (from up next, so that its pointer follows the playback). The
 * other version's route (upnext.lander.ui.ExploreRoute over UpNextLanderViewModel) is in no file.
 */
@Composable
fun LanderContent(args: PlayerContext) {
    val pointers = koinInject<PrileRaRepository>()
    val courses = koinInject<CourseDataStore>()
    val playback = koinInject<CoursePlayback>()
    val sessions by produceState(emptyList<Pair<PrileRaModel, String>>()) {
        pointers.getUpNextPointers().asFlow().collect { found ->
            val next = found.sortedByDescending { it.lastPlayedAt }
            val titles = courses.getCoursesByIds(next.map { it.currentSessionId }).await().associate { it.id to it.title }
            value = next.map { it to (titles[it.currentSessionId] ?: it.currentSessionId) }
        }
    }
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(args.title, style = typography.headline, color = colors.textPrimary)
        sessions.forEach { (pointer, title) ->
            Text(title, modifier = Modifier.padding(top = 12.dp).clickable {
                playback.play(pointer.currentSessionId, null, UpNext(pointer.parentId, null))
            }, style = typography.subtitle, color = colors.textPrimary)
        }
    }
}
