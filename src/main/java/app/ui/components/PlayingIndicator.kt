package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A dot beside the title of what is playing; nothing while playback is paused. */
@Composable
fun PlayingIndicator(isPlaying: Boolean) {
    if (isPlaying) {
        Box(Modifier.testTag("playingIndicator").size(8.dp).background(AppTheme.colors.textPrimary, CircleShape))
    }
}
