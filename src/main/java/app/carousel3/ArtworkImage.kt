/*
 * Shows one network image centred in a box no wider than ArtworkImageMaxWidth, with its corners
 * rounded by the theme's corner radius.
 */
package app.carousel3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.ui.components.NetworkImage
import app.theme.LocalCustomDimensions

val ArtworkImageMaxWidth = 322.dp

@Composable
fun ArtworkImage(
    modifier: Modifier,
    imageUrl: String
) {
    Box(modifier = modifier.widthIn(max = ArtworkImageMaxWidth)) {
        NetworkImage(
            modifier = Modifier
                .align(Alignment.Center)
                .aspectRatio(0.7815534f),
            uri = imageUrl.toUri(),
            shape = RoundedCornerShape(LocalCustomDimensions.current.cornerRadius)
        )
    }
}
