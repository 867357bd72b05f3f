/*
 * Loads a remote image through Coil's singleton loader and shows it cropped inside a square
 * clipped box. produceState starts at null and reruns its loader whenever uri changes. The Box
 * paints the border colour underneath, so a null uri or a failed request leaves only the coloured
 * square.
 */
package app.ui.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.theme.AppTheme
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap

/**
 * A square image loaded from [uri] and clipped to [shape]; until it loads, or with no image, the
 * square shows the theme's border colour.
 */
@Composable
fun NetworkImage(modifier: Modifier, uri: Uri?, shape: Shape) {
    val context = LocalContext.current
    // The state is not reset when uri changes, so the previous image stays on screen until the new
    // request finishes. The result then replaces it, or null on a null uri or failure.
    val image by produceState<ImageBitmap?>(null, uri) {
        value = uri?.let {
            val request = ImageRequest.Builder(context).data(it.toString()).allowHardware(false).build()
            (SingletonImageLoader.get(context).execute(request) as? SuccessResult)?.image?.toBitmap()?.asImageBitmap()
        }
    }
    // aspectRatio(1f) makes the height equal the width the modifier gives, and Crop fills that
    // square without distortion.
    Box(modifier.aspectRatio(1f).clip(shape).background(AppTheme.colors.border)) {
        image?.let { Image(it, contentDescription = null, contentScale = ContentScale.Crop) }
    }
}
