/*
 * Draws a player skip button for one of four skip kinds. At object init it works out the full
 * button size once, and that size is used as a placeholder when the button is disabled.
 */
package app.ui.player

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max
import ui.iconbutton.PillBar
import app.ui.dimensions.IconButtonDimensions
import app.ui.shapes.ButtonShapes
import org.quasania.android.R

object PlayerSkipButton {
  /**
   * Declared before init so the init block can read it; Kotlin runs property initializers and init
   * blocks in textual order.
   */
  val skipButtonSize = IconButtonDimensions(1)
  val skipButtonPadding: DpSize
  val skipButtonIconSize: Dp

  init {
    // Full button size: the larger of the minimum size and the icon, plus the padding on both sides.
    val minWidth = max(skipButtonSize.minWidth, skipButtonSize.iconSize)
    val contentPadding = skipButtonSize.contentPadding
    // Only the left padding under left-to-right layout is read; it is doubled to get the
    // horizontal padding.
    val horizontalPadding = contentPadding.calculateLeftPadding(LayoutDirection.Ltr)
    val minHeight = max(skipButtonSize.minHeight, skipButtonSize.iconSize)
    skipButtonPadding = DpSize(
      horizontalPadding * 2 + minWidth,
      contentPadding.calculateTopPadding() * 2 + minHeight
    )
    // Half the spare width around the icon, which is its inset when centred. With minWidth 48dp,
    // icon 24dp and 12dp padding, the width is 72dp and this is (72 - 24) / 2 = 24dp.
    skipButtonIconSize = (skipButtonPadding.width - skipButtonSize.iconSize) / 2
  }

  val skipButtonShape = ButtonShapes(7)

  @Suppress("LongMethod", "CyclomaticComplexMethod")
  @Composable
  fun SkipButton(
    type: SkipType,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier,
    buttonEnabled: Boolean,
    isVisible: Boolean
  ) {
    // A disabled button becomes an empty Spacer of the full button size, so neighbouring controls
    // keep their positions.
    if (!buttonEnabled) {
      Spacer(modifier = Modifier.size(skipButtonPadding))
      return
    }
    val iconResId = when (type) {
      SkipType.Previous -> R.drawable.ic_player_previous
      SkipType.Rewind -> R.drawable.ic_player_rewind
      SkipType.Forward -> R.drawable.ic_player_forward
      SkipType.Next -> R.drawable.ic_player_next
    }
    PillBar(
      icon = painterResource(iconResId),
      contentDescription = contentDescription,
      onClick = onClick,
      buttonShape = skipButtonShape,
      buttonSize = skipButtonSize,
      modifier = modifier,
      visible = isVisible
    )
  }
}
