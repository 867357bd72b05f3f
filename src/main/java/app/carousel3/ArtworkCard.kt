/*
 * Shows a square network image no wider than ArtworkCardMaxWidth, optionally followed by a spacer
 * and ArtworkLabels that use countdown as the title and moment as the source. The image takes the
 * column's leftover height through its weight, so the labels keep their own height and the picture
 * shrinks to fit.
 */
package app.carousel3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.a1_2
import androidx.core.net.toUri
import app.ui.components.NetworkImage
import app.theme.LocalCustomDimensions
import artwork.ArtworkLabels

val ArtworkCardMaxWidth = 322.dp

@Composable
fun ArtworkCard(
    modifier: Modifier,
    imageUrl: String,
    countdown: String?,
    moment: String?,
    onClick: () -> Unit
) {
    // This is true only when at least one text is present and a1_2.B0 returns false. When both
    // texts are null, the labels stay hidden whatever that call returns.
    val isNested = (countdown != null || moment != null) && !a1_2.B0(currentComposer)

    Column(modifier = modifier.widthIn(max = ArtworkCardMaxWidth)) {
        NetworkImage(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1f)
                .align(Alignment.CenterHorizontally),
            uri = imageUrl.toUri(),
            shape = RoundedCornerShape(LocalCustomDimensions.current.cornerRadius)
        )

        if (isNested) {
            Spacer(modifier = Modifier.height(LocalCustomDimensions.current.artworkSpacing))
            ArtworkLabels(title = countdown, source = moment, onClick = onClick)
        }
    }
}
