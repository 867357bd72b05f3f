/*
 * Draws a rounded, bordered card with an image on top and a title and optional subtitle beneath,
 * all styled from AppTheme. The tag marks the card and, with ".title" and ".subtitle" suffixes,
 * each text, so tests can find them. fullBleed switches the image between edge-flush cropping and
 * inset fitting. flexibleSize switches it between a fixed square and a square that shrinks to fit.
 */
package compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import imaging.ImageSource
import media.AppImage
import app.theme.AppTheme

object TitledSection {
  /**
   * Edge length of the fixed image square, and the upper bound in flexible mode.
   */
  val maxWidth = 300.dp

  @Composable
  fun render(
    image: ImageSource,
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    tag: String,
    fullBleed: Boolean,
    flexibleSize: Boolean = false,
  ) {
    // One shape clips, fills and borders the card, so all three corners match.
    val shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
    // A full-bleed image sits flush with the edges; otherwise it is inset.
    val imagePadding = if (fullBleed) PaddingValues() else PaddingValues(AppTheme.dimens.contentPadding)

    Column(
      modifier = modifier
        .testTag(tag)
        .clip(shape)
        .background(AppTheme.colors.surface, shape)
        .border(AppTheme.dimens.borderWidth, AppTheme.colors.outline, shape),
    ) {
      // Weight with fill = false gives the image at most the height left after the text column.
      // sizeIn caps it at maxWidth, and aspectRatio with height first keeps it square. For
      // example, 200dp of free height yields a 200x200 image.
      val imageSize = if (flexibleSize) {
        Modifier
          .weight(1f, fill = false)
          .sizeIn(maxWidth = TitledSection.maxWidth, maxHeight = TitledSection.maxWidth)
          .aspectRatio(1f, matchHeightConstraintsFirst = true)
      } else {
        Modifier.size(TitledSection.maxWidth)
      }

      AppImage(
        modifier = Modifier.padding(imagePadding).then(imageSize).align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(0),
        image = image,
        contentScale = if (fullBleed) ContentScale.Crop else ContentScale.Fit,
      )

      Column(
        modifier = Modifier.padding(AppTheme.dimens.contentPadding).align(Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.textSpacing),
      ) {
        Text(
          text = title,
          modifier = Modifier.testTag(tag + ".title"),
          color = AppTheme.colors.onSurface,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = AppTheme.typography.title,
        )

        // Null and empty subtitles both skip this Text, so spacedBy adds no gap below the title.
        if (!subtitle.isNullOrEmpty()) {
          Text(
            text = subtitle,
            modifier = Modifier.testTag(tag + ".subtitle"),
            color = AppTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body,
          )
        }
      }
    }
  }
}
