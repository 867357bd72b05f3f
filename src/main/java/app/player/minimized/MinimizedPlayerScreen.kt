package app.player.minimized

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import app.compose.content.MinimizedPlayer
import app.course.details.Hidden
import app.course.details.Maximized
import app.course.details.Minimized
import app.course.details.PlayerMode
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.navigation5.CompositeGlobalNavigator
import app.quatatix.MinimizedPlayerMapper
import app.ui.typography.TypographyProvider
import destinations.PackLoaded
import destinations.PlayerFragmentActive
import destinations.TimerPlayer
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.koin.compose.koinInject

/**
 * The minimized player over the tab bar: the track that the player shows, maximized or minimized,
 * drawn by [MinimizedPlayer]; nothing while the player is hidden. The player's mode also moves the
 * player screen: maximized opens it (the timer player for a self timer), any other mode closes it.
 */
@Composable
fun MinimizedPlayerScreen() {
    // Only the manager that holds the player's modes can drive the player's screens.
    val playerModeManager = koinInject<PlayerModeManager>() as? PlayerModeManager2 ?: return
    val mapper = koinInject<MinimizedPlayerMapper>()
    val navigator = koinInject<CompositeGlobalNavigator>()
    val mode = observePlayerMode(playerModeManager)
    val track = mode.playbackState
    LaunchedEffect(mode.javaClass) {
        navigator.navigate(if (mode !is Maximized) PlayerFragmentActive else openPlayer(track))
    }
    if ((mode is Maximized || mode is Minimized) && track != null) {
        TypographyProvider.Provide {
            MinimizedPlayer(
                viewItem = mapper.map(track),
                onCloseClick = { playerModeManager.dismissPlayer(true) },
                onPlayPauseClick = { playerModeManager.playOrToggle(track) },
                onMaximizeClick = {
                    playerModeManager.maximizeCurrent()
                    // The screen may have been closed without the mode changing (back pressed).
                    navigator.navigate(openPlayer(track))
                },
            )
        }
    }
}

/** The screen that shows a maximized [track]: the timer player for a self timer, else the player. */
private fun openPlayer(track: TrackPlaybackState?) =
    if (track?.selfTimerDetails?.isSelfTimer == true) TimerPlayer else PackLoaded

/** The player's mode, from the one it holds now. */
@Composable
internal fun observePlayerMode(playerModeManager: PlayerModeManager2): PlayerMode {
    val mode by produceState(playerModeManager.playbackStateSubject.value ?: Hidden(), playerModeManager) {
        val subscription = playerModeManager.observePlayerMode().subscribe { value = it }
        awaitDispose { subscription.dispose() }
    }
    return mode
}
