/*
 * Puts a background on a quote widget's RemoteViews: with no URL it shows the solid view, and
 * otherwise it loads the image and swaps the solid view for the image view. At API level S (31)
 * and below, dispatchBySdk fetches, crops, scales and rounds the image on a computation thread.
 * The result is then written into the views on the main thread and pushed with a partial widget
 * update. On newer levels Glide loads the image straight into an AppWidgetTarget with a center
 * crop, and BackgroundImageLoadListener swaps the views.
 */
package app.belririx

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.quasania.android.R
import kotlin.math.roundToInt

class BelriRixBackgroundDecorator(
    private val context: Context,
) {
    fun applyBackground(
        views: RemoteViews,
        appWidgetId: Int,
        bgImageUrl: String?,
        widgetSize: BelriRixSize,
    ) {
        if (bgImageUrl == null) {
            // This branch only sets visibility; nothing is pushed to the widget here.
            views.setViewVisibility(R.id.backgroundImage, View.GONE)
            views.setViewVisibility(R.id.solidBackgroundView, View.VISIBLE)
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                // Read on the calling thread before the work moves to the computation scheduler;
                // its minWidth sets the output size.
                val widgetProviderInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId)
                Single.fromCallable { dispatchBySdk(bgImageUrl, widgetProviderInfo, widgetSize) }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bitmap ->
                            views.setImageViewBitmap(R.id.backgroundImage, bitmap)
                            views.setViewVisibility(R.id.solidBackgroundView, View.GONE)
                            views.setViewVisibility(R.id.backgroundImage, View.VISIBLE)
                            val appWidgetManager = AppWidgetManager.getInstance(context)
                            // A partial update merges these views into the widget's current ones.
                            // An error anywhere in the chain leaves the views unchanged.
                            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
                        },
                        { },
                    )
            } else {
                // Glide's target writes the bitmap into backgroundImage and pushes the views for
                // this widget id.
                val target = AppWidgetTarget(context.applicationContext, R.id.backgroundImage, views, appWidgetId)
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(bgImageUrl)
                    .transform(CenterCrop())
                    .listener(BackgroundImageLoadListener(views))
                    .into(target)
            }
        }
    }

    /**
     * Loads the image on the calling thread, scales it to a width of 500, cuts a square of up to 166
     * from its upper part, scales that to the widget's minimum width and rounds its corners by
     * the widget's size.
     */
    private fun dispatchBySdk(imageUrl: String, info: AppWidgetProviderInfo, widgetSize: BelriRixSize): Bitmap {
        val bitmap = Glide.with(context).asBitmap().load(imageUrl).submit().get()
        // Keeps the aspect ratio at width 500, so a 1000x1500 image gives a height of 750.
        val scaledHeight = (500 * (bitmap.height.toFloat() / bitmap.width)).roundToInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 500, scaledHeight, false)
        val cropSize = minOf(166, scaledHeight)
        // The window starts at x 83, and its top is a sixth of the way down, clamped so the square
        // fits. For height 750 the top is min(125, 584) = 125. For height 100 the crop is a 100
        // square at y 0.
        val croppedBitmap = Bitmap.createBitmap(scaledBitmap, 83, minOf(scaledHeight / 6, scaledHeight - cropSize), cropSize, cropSize)
        val minWidth = info.minWidth
        // The crop is square, so the result is minWidth by minWidth.
        val widgetBitmap = Bitmap.createScaledBitmap(croppedBitmap, minWidth, (minWidth * (croppedBitmap.height.toFloat() / croppedBitmap.width)).roundToInt(), false)
        val roundedBitmap = Bitmap.createBitmap(widgetBitmap.width, widgetBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(roundedBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Starts the canvas fully transparent so pixels outside the rounded rectangle stay empty.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        val rectF = RectF(0.0f, 0.0f, widgetBitmap.width.toFloat(), widgetBitmap.height.toFloat())
        // Corner radius in pixels, taken from the dimension resource for the widget size.
        val radius = context.resources.getDimension(
            when (widgetSize) {
                BelriRixSize.Small -> R.dimen.quote_small_widget_corner_radius
                BelriRixSize.Medium -> R.dimen.quote_medium_widget_corner_radius
                BelriRixSize.Large -> R.dimen.quote_large_widget_corner_radius
            }
        )
        // The rounded rectangle is the mask: SRC_IN keeps the image's pixels only inside it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        canvas.drawRoundRect(rectF, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(widgetBitmap, 0.0f, 0.0f, paint)
        // Only widgetBitmap is recycled; the returned bitmap is the separate one created above and
        // drawn from it.
        widgetBitmap.recycle()
        return roundedBitmap
    }
}
