/*
 * Draws the small player's toggle as an icon button whose icon and spoken label both switch on
 * `isPlaying`.
 */
package app.ui.player

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import org.quasania.android.R

/** The small player's button: pause while [isPlaying], play otherwise. */
@Composable
fun PlayPauseButton(isPlaying: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The button never changes `isPlaying` itself; the icon flips only when the caller passes a
    // new value after `onClick`.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(if (isPlaying) R.drawable.icon_pause_mini_player else R.drawable.icon_play_mini_player),
            contentDescription = stringResource(if (isPlaying) R.string.content_description_pause else R.string.content_description_play),
            tint = AppTheme.colors.icon,
        )
    }
}
