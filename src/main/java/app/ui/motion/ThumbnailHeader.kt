/*
 * Draws a header row with a title and subtitle stacked on the left and a square remote thumbnail
 * on the right. The text column takes all the width the image leaves, so long titles wrap instead
 * of pushing the image off screen.
 */
package app.ui.motion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import image.RemoteImage
import tags.tagged
import theme.LocalSpacing
import app.theme.LocalTypography

/**
 * This is the edge length of the square thumbnail.
 */
private val ThumbnailImageSize = 104.dp

@Composable
fun ThumbnailHeader(
    modifier: Modifier,
    title: String,
    subtitle: String,
    imageUrl: String,
    typeClass: String?,
    statsText: String?,
) {
    // Vertical padding comes from the spacing theme, and the row spans the full width so the
    // weighted column can fill the remainder.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(vertical = LocalSpacing.current.verticalPadding)
            .fillMaxWidth(),
    ) {
        // With weight(1f) the column is measured after the fixed-size image, so it receives only
        // the remaining width.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The title is tagged with typeClass and the subtitle with statsText, so each tag
            // value attaches to a different text.
            Text(
                text = title,
                modifier = Modifier.tagged(typeClass),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.title,
            )
            // The spacer is square, but inside a Column only its height adds the gap between the
            // two texts.
            Spacer(Modifier.size(LocalSpacing.current.itemSpacing))
            Text(
                text = subtitle,
                modifier = Modifier.tagged(statsText),
                color = LocalColors.current.textSecondary,
                style = LocalTypography.current.body,
            )
        }
        // The start padding sits outside the fixed size, so the image keeps its full 104 dp and
        // the gap comes out of the row's width.
        RemoteImage(
            Modifier
                .padding(start = LocalSpacing.current.horizontalPadding)
                .size(ThumbnailImageSize),
            imageUrl,
        )
    }
}
