/*
 * Merges eight upstream values into one view state. It casts each argument, packs them into Params
 * and lets the view model's domain mapper build the widget item, which it returns wrapped in
 * ViewLoaded. The item already on screen is fed back in as currentZenmeTro so the mapper can keep
 * showing it. The load-time traces are stopped only while the state is still Loading.
 */
package app.home2

import course2.CourseModel
import dates.toLocalDate
import events.EventLogger
import app.reflection2.FeaturedColorModel
import functions.Combiner
import app.util.optional.Optional2
import app.category.PackModel
import app.course.details.PlayerMode
import progress.ProgressModel
import time.ResolveHelper
import app.cache.trace.AnalyticsScreen
import widget.FeedWidget
import widget2.WidgetId

class DailyWidgetCombiner(
    private val viewModel: HomeViewModel,
) : Combiner {

    override fun combine(
        todayDailyArg: Any?,
        nextDailyArg: Any?,
        widgetArg: Any?,
        playerModeArg: Any?,
        featuredArg: Any?,
        packArg: Any?,
        dismissedArg: Any?,
        todayProgressArg: Any?,
    ): ViewState {
        // Arguments arrive untyped in a fixed order, so a value of the wrong type fails here with
        // a ClassCastException.
        val todayDaily = todayDailyArg as CourseModel
        val nextDaily = nextDailyArg as Optional2<CourseModel>
        val widget = widgetArg as WidgetId
        val playerMode = playerModeArg as PlayerMode
        val featured = featuredArg as Optional2<FeaturedColorModel>
        val pack = packArg as PackModel
        val dismissed = dismissedArg as Boolean
        val todayProgressModel = todayProgressArg as ProgressModel

        val mapper = viewModel.domainMapper
        val viewState = viewModel.state

        // Any widget id that is not a FeedWidget gives a null widget model, and the mapper then
        // falls back to its default position, id and tag. isInteractedToday is true only when the
        // progress date equals today's local date.
        val params = Params(
            widgetModel = when (widget) {
                is FeedWidget -> widget.feedItem
                else -> null
            },
            todayDaily = todayDaily,
            nextDaily = nextDaily.getOrNull(),
            trackPlayerMode = playerMode,
            featuredColor = featured.getOrNull(),
            introPack = pack,
            isElveLixDismissed = dismissed,
            currentZenmeTro = when (val state = viewState.value) {
                is ViewLoaded -> state.viewItem.zenmeTro
                else -> null
            },
            isInteractedToday = todayProgressModel.date == ResolveHelper.now().toLocalDate(),
        )
        val viewItem = mapper.map(params)

        //region Load time traces
        if (viewState.value is Loading) {
            // Because of the Loading check, emissions that arrive after the state has left Loading
            // leave the traces untouched.
            val eventLogger = viewModel.eventLogger as EventLogger
            eventLogger.traces.stopTrace(AnalyticsScreen.UpNextLoadTime)
            eventLogger.traces.stopTrace(AnalyticsScreen.FirstUpNextLoadTime)

            eventLogger.traces.removeAllExcept(emptyList())
        }
        //endregion

        return ViewLoaded(viewItem)
    }
}
