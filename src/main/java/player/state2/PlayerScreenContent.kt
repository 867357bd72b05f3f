/*
 * Renders the full-screen player for the track that the player mode manager holds. The track is
 * observed, so the screen recomposes as playback changes. Minimize and play/pause call back into
 * the same manager. The settings button sends a ReadyFlowCollector event through the global
 * navigator instead of showing anything in place. Test tags on the buttons and the title let UI
 * tests find them.
 */
package player.state2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.player.minimized.observePlayerMode
import app.navigation5.CompositeGlobalNavigator
import app.theme.AppTheme
import app.ui.player.PlayPauseButton
import app.ui.typography.TypographyProvider
import destinations.ReadyFlowCollector
import org.koin.compose.koinInject
import org.quasania.android.R

/**
 * The player screen: the title and pack of the track that the player shows, its play/pause button,
 * the button that minimizes the player and the one that opens the player's settings. (The tree's full player, app.player.ui2.showPlayerStates
 * over PlayerViewModel, is in the compiler's output form and not built.)
 */
@Composable
fun PlayerScreenContent() {
    // Only the manager that holds the player's modes can drive the player's screens.
    val playerModeManager = koinInject<PlayerModeManager>() as? PlayerModeManager2 ?: return
    // A null playbackState means no track is in the player, and the screen draws nothing.
    val track = observePlayerMode(playerModeManager).playbackState ?: return
    TypographyProvider.Provide {
        Column(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.background).padding(AppTheme.dimensions.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
        ) {
            // SpaceBetween puts the minimize button at the start of the row and the settings
            // button at the end.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                IconButton(
                    onClick = { playerModeManager.minimizeCurrent() },
                    modifier = Modifier.testTag("playerMinimizeButton"),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.content_description_minimize_player),
                        tint = AppTheme.colors.icon,
                    )
                }
                val navigator = koinInject<CompositeGlobalNavigator>()
                IconButton(
                    onClick = { navigator.navigate(ReadyFlowCollector) },
                    modifier = Modifier.testTag("playerSettingsButton"),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_sliders),
                        contentDescription = stringResource(R.string.content_description_player_settings),
                        tint = AppTheme.colors.icon,
                    )
                }
            }
            Text(
                text = track.trackName,
                modifier = Modifier.testTag("playerTitle"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.playerTitle,
            )
            // The pack line appears only for tracks that have a pack title.
            track.packDetails.packTitle?.let {
                Text(text = it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            }
            // playOrToggle receives the track captured at this composition, which is the track
            // currently shown.
            PlayPauseButton(
                isPlaying = track.isPlaying,
                onClick = { playerModeManager.playOrToggle(track) },
                modifier = Modifier.testTag("playerPlayPauseButton").size(64.dp),
            )
        }
    }
}
