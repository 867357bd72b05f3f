/*
 * Glide listener for a widget's background bitmap: on success it hides the solid background view
 * and shows the image view in the given RemoteViews, and on failure it changes nothing.
 */
package app.belririx

import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.quasania.android.R

class BackgroundImageLoadListener(
    private val views: RemoteViews,
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false lets Glide go on with its default failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model1: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Glide calls this before the target gets the bitmap, and returning false below still
        // hands the bitmap on to it.
        views.setViewVisibility(R.id.solidBackgroundView, View.GONE)
        views.setViewVisibility(R.id.backgroundImage, View.VISIBLE)
        return false
    }
}
