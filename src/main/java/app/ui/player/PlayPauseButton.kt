/*
 * Draws the player's play or pause button as a PillBar that uses a shared size and click delegate,
 * or shows a loading indicator in its place.
 */
package app.ui.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.click.ClickDelegate
import ui.iconbutton.PillBar
import app.ui.dimensions.IconButtonDimensions
import app.ui.loading.LoadingIndicator
import app.ui.modifiers.contentDescription
import app.theme.LocalAppColors
import org.quasania.android.R

object PlayPauseButton {
  val playPauseButtonSize = IconButtonDimensions(2)
  val playPauseClickDelegate = ClickDelegate()

  @Composable
  fun PlayPauseButton(
    type: ButtonType,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier,
    buttonEnabled: Boolean,
    isVisible: Boolean = true
  ) {
    // When buttonEnabled is true, a 56dp indicator centred in a 64dp box is shown and onClick is
    // never attached. The content description still labels the box.
    if (buttonEnabled) {
      // A loading indicator takes the place of the button.
      Box(
        modifier = modifier.size(64.dp).contentDescription(contentDescription),
        contentAlignment = Alignment.Center
      ) {
        LoadingIndicator(
          modifier = Modifier.size(56.dp),
          color = LocalAppColors.current.contentPrimary
        )
      }
      return
    }
    // Play and Pause each map to their own icon; the when covers every ButtonType.
    val iconResId = when (type) {
      ButtonType.Play -> R.drawable.ic_button_player_play
      ButtonType.Pause -> R.drawable.ic_button_player_pause
    }
    // enabled is always true here because the loading case has already returned above.
    PillBar(
      icon = painterResource(iconResId),
      contentDescription = contentDescription,
      onClick = onClick,
      buttonShape = playPauseClickDelegate,
      buttonSize = playPauseButtonSize,
      modifier = modifier,
      enabled = true,
      visible = isVisible
    )
  }
}
