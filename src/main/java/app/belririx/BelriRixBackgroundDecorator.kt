package app.belririx

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.transform.CenterCropTransform
import app.widgetimage.AppWidgetImageTarget
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.quasania.android.R

class BelriRixBackgroundDecorator(
    private val context: Context,
) {
    fun applyBackground(
        views: RemoteViews,
        appWidgetId: Int,
        bgImageUrl: String?,
        widgetSize: BackgroundColorMapper,
    ) {
        // Without a URL, only the solid background is shown.
        if (bgImageUrl == null) {
            views.setViewVisibility(R.id.backgroundImage, View.GONE)
            views.setViewVisibility(R.id.solidBackgroundView, View.VISIBLE)
        } else {
            // On SDK 31 and below, the bitmap is produced off the main thread, then visibility is
            // switched on the main thread.
            if (Build.VERSION.SDK_INT <= 31) {
                val widgetProviderInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId)
                // Errors are swallowed by the empty handler, leaving the views as they were.
                Single.fromCallable { dispatchBySdk(bgImageUrl, widgetProviderInfo, widgetSize) }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bitmap ->
                            views.setViewVisibility(R.id.solidBackgroundView, View.GONE)
                            views.setViewVisibility(R.id.backgroundImage, View.VISIBLE)
                            val appWidgetManager = AppWidgetManager.getInstance(context)
                            // The change arrives asynchronously, so it has to be pushed to the
                            // widget here.
                            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
                        },
                        { },
                    )
            } else {
                // Above SDK 31, Glide loads into the widget target on the application context, so
                // the request follows the app lifecycle rather than the caller's.
                val target = AppWidgetImageTarget(context.applicationContext, R.id.backgroundImage, views, intArrayOf(appWidgetId), 2)
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(bgImageUrl)
                    .transform(CenterCropTransform())
                    .into(target)
            }
        }
    }
}
