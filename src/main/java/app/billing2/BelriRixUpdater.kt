/*
 * Keeps the home-screen quote widgets drawn from one long-lived reactive chain. The login state
 * decides whether the subscription state is read, and each distinct pair fetches today's quote; a
 * signed-out pair swaps the quote's text for a sign-up message. The quote's background bitmap is
 * then loaded, and each placed widget of the three providers gets a large, medium or small layout
 * chosen by its maximum height. At each stage, switchMap drops pending work when a newer value
 * arrives, and the stored disposable stops a second chain from starting while one is live.
 */
package app.billing2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.auth2.ObserveLoginStateUseCase
import io.reactivex.rxjava3.core.Flowable
import app.imageloader2.QuoteImageLoader
import app.log.Logger2
import app.mapper.Mapper
import app.quotes.QuoteModel
import app.util.optional.Success
import feed.items.QuoteViewItem
import org.quasania.android.R
import org.quasania.presentation.features.oswidgets.quote.QuoteLargeAppWidget
import org.quasania.presentation.features.oswidgets.quote.QuoteMediumAppWidget
import org.quasania.presentation.features.oswidgets.quote.QuoteSmallAppWidget
import app.quote4.QuoteDateChangeUseCase
import app.belririx.QuoteLargeWidgetRemoteViews
import app.belririx.QuoteMediumWidgetRemoteViews
import app.belririx.QuoteSmallWidgetRemoteViews
import app.util3.subscribeFlowable
import app.usecase2.UserPreferenceChangeUseCase
import xw.WidgetUpdater
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Implements WidgetUpdater so the providers can ask for a redraw; the injected use cases, image
 * loader and layout builders are used only inside the chain built by updateWidgets.
 */
class BelriRixUpdater(
    private val context: Context,
    private val getTodaysQuote: QuoteDateChangeUseCase,
    private val backgroundQuoteImageCreator: QuoteImageLoader,
    private val domainMapper: Mapper<QuoteViewRequest, QuoteViewItem>,
    private val isUserSubscribed: UserPreferenceChangeUseCase,
    private val isUserLoggedIn: ObserveLoginStateUseCase,
    private val quoteLargeWidgetRemoteViews: QuoteLargeWidgetRemoteViews,
    private val quoteMediumWidgetRemoteViews: QuoteMediumWidgetRemoteViews,
    private val quoteSmallWidgetRemoteViews: QuoteSmallWidgetRemoteViews
) : WidgetUpdater {

    /** The widget providers' update (BaseAppWidget, WidgetProvider) redraws the quote widgets. */
    override fun update(widgetId: Int?) = updateWidgets(widgetId)

    /**
     * Providers whose placed widget ids are walked on each emission; the provider does not pick a
     * widget's layout, only its size does.
     */
    private val widgetComponents: List<ComponentName> = listOf(
        ComponentName(context, QuoteLargeAppWidget::class.java),
        ComponentName(context, QuoteMediumAppWidget::class.java),
        ComponentName(context, QuoteSmallAppWidget::class.java)
    )

    /**
     * Handle of the running chain, read by the guard in updateWidgets.
     */
    private var updateSubscription: Disposable? = null

    /**
     * Guard cases: a null handle gives null != false and a disposed one gives true != false, so
     * both start a chain; a live one gives false and the call does nothing.
     */
    fun updateWidgets(id: Int?) {
        // Only start a new update when no previous one is still running
        if (updateSubscription?.isDisposed != false) {
            // The id reaches only this log line; every placed quote widget is redrawn whatever id
            // is passed.
            Logger2.debug("Update Quote widget $id")

            // The cast throws on a non-Boolean value, and map turns that into an error in the
            // chain rather than a false.
            val isUserSubscribed = isUserSubscribed.buildSingle(null).map { it as Boolean }
            // A stored login state means a signed-in user; none (no session), or a refused refresh, a signed-out one.
            val isUserLoggedIn = isUserLoggedIn.buildSingle(null).map { it is Success<*> }.onErrorReturnItem(false)

            // The two state streams are combined into one pair, so a change in either one starts a
            // new quote lookup; a signed-out user has no stored user to be subscribed.
            val isSubscribedAndLoggedIn = isUserLoggedIn
                .switchMap { loggedIn -> if (loggedIn) isUserSubscribed.map { it to true } else Flowable.just(false to false) }
                .distinctUntilChanged()

            // Each emission of the combined subscription and login state maps to today's quote,
            // then to its background bitmap, and every placed widget is redrawn with the result. Today's
            // quotes never end: a new state (a Log out) drops the last state's quotes and their bitmaps.
            updateSubscription = isSubscribedAndLoggedIn
                .switchMap({ (isSubscribed, isLoggedIn) ->
                    getTodaysQuote.buildSingle(null).ofType(Success::class.java).map { it.value as QuoteModel }.map { q ->
                        if (isLoggedIn) {
                            SubscribedQuoteAction(
                                domainMapper,
                                q,
                                isSubscribed
                            )
                        } else {
                            // copy keeps every other field, imageUri included, so a signed-out
                            // widget still loads its background bitmap.
                            val quoteForFreeTier =
                                q.copy(text = context.getString(R.string.signup_for_quotes_message))
                            // isSubscribed is always false here, because only the false-to-false
                            // pair has isLoggedIn false.
                            SubscribedQuoteAction(
                                domainMapper,
                                quoteForFreeTier,
                                isSubscribed
                            )
                        }
                    }
                })
                .switchMap({ action ->
                    backgroundQuoteImageCreator.loadQuoteImageAsBitmap(
                        imageUrl = action.quote.imageUri,
                        hasSubscription = action.hasSubscriptions
                    ).map { b ->
                        QuoteActionWrapper(
                            action,
                            b
                        )
                    }
                })
                .subscribeFlowable(
                    onNext = { action ->
                        val appWidgetManager = AppWidgetManager.getInstance(context)

                        widgetComponents.forEach { c ->
                            appWidgetManager.getAppWidgetIds(c).forEach { i ->
                                val o = appWidgetManager.getAppWidgetOptions(i)
                                // Both bounds come from the widget's options bundle; getInt yields
                                // 0 for a missing key, which falls through to the small layout.
                                val h = o.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
                                val w = o.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)

                                // Example: h 400 picks large, h 250 medium (180 to 339), and h 120
                                // or 0 small; w only sizes the chosen layout.
                                val rv = when {
                                    h >= 340 ->
                                        quoteLargeWidgetRemoteViews.initializeLayout(
                                            action,
                                            w,
                                            h
                                        )
                                    h >= 180 ->
                                        quoteMediumWidgetRemoteViews
                                            .initializeLayout(action, w, h)

                                    else ->
                                        quoteSmallWidgetRemoteViews
                                            .initializeLayout(action, w, h)
                                }
                                // Replaces this widget's whole view with the freshly built
                                // RemoteViews.
                                appWidgetManager.updateAppWidget(i, rv)
                            }
                        }
                    },
                    onError = { Logger2.error("Quote widget update failed", it) }
                )
        }
    }
}
