/*
 * Handles deep-link navigation from a loaded widget. It logs a WidgetClick analytics event built
 * from the card's fields, then issues an ExcecuteDeepLink command when the card has a link. It
 * returns an empty Flowable, so no new state is emitted.
 */
package widget3

import app.flow3.EventProcessor
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.WidgetClick
import app.scroll.widgets.TabBarManager

class WidgetEventProcessor(
    val analyticsManager: AnalyticsManager,
    val tabBarManager: TabBarManager,
) : EventProcessor<NavigateThroughDeepLink, WidgetLoaded>() {

    override fun process(
        state: WidgetLoaded,
        event: NavigateThroughDeepLink
    ): g_2 {
        event.viewItem.run {
            // The screen field comes from the name of the tab that is current when the event is
            // processed.
            analyticsManager.logEvent(
                WidgetClick(
                    id,
                    title,
                    position,
                    0,
                    null,
                    "",
                    WidgetClick.ContentType.DeepLink,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    deepLink.toString(),
                    null,
                    WidgetClick.Screen.fromDestination(tabBarManager.getCurrentTab().tabName),
                    layout = typeTag,
                )
            )

            // The click is logged even when there is no link, and in that case deepLink.toString()
            // records the text "null".
            deepLink?.run {
                navigate(ExcecuteDeepLink(this))
            }
        }
        EventProcessor.onEventProcessed()
        return io.reactivex.rxjava3.core.Flowable.empty()
    }
}
