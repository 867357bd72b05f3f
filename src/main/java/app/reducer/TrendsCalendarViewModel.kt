/*
 * Starts the trends calendar load for the current week on attach, then always defers to the base
 * view model, which gets its event processor from provideEventProcessor. The user stream is
 * filtered and mapped to a join value and combined with the weekly trends for the week range. The
 * combined stream goes to w with a WeekLoadLambda holding this view model and the range. That
 * result goes to tq0.a.v with DispatchLambda and SelectorLambda handlers, and the returned
 * disposable is passed along with disposables to un.a.M.
 */
package app.reducer

import adapters.FunctionAdapter
import androidx.lifecycle.f0_2
import calendar.GetTrendsCalendarWeekAvailabilityUseCase
import calendar.GetWeeklyCalendarTrendsUseCase
import calendar.WeeklyCalendarTrendsParams
import combine.CombineLambda
import datetime.DateTimeHelper
import dispatch.DispatchLambda
import lambdas.SelectorLambda
import loading.WeekLoadLambda
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import mvi.ViewState
import user.GetUserUseCase

class TrendsCalendarViewModel(
    val eventProcessor: TrendsCalendarEventProcessor,
    val getWeeklyCalendarTrendsUseCase: GetWeeklyCalendarTrendsUseCase,
    val getTrendsCalendarWeekAvailabilityUseCase: GetTrendsCalendarWeekAvailabilityUseCase,
    val getUserUseCase: GetUserUseCase,
    val domainMapper: WeekItemMapper,
    val dateTimeHelper: DateTimeHelper,
) : BaseViewModel() {

    override fun provideEventProcessor(): EventProcessor = eventProcessor

    /**
     * Loading starts only when state.d() returns null, so an attach after that adds no further
     * subscription.
     */
    override fun attach(navigator: Navigator): f0_2<ViewState> {
        // The current week is loaded only while no state has been published yet.
        if (state.d() == null) {
            // Offset 0 selects the week range for the current week, matching weekOffset 0 meaning
            // the current week in WeekLoadingMapper.
            val weekRange = dateTimeHelper.getWeekRange(0)
            val user = getUserUseCase.execute(null)
            // Users rejected by the selector are dropped, so no join value reaches combineLatest
            // until one passes.
            val filteredUser = user.filter(FunctionAdapter(9, SelectorLambda(22)))
            val userJoinedAt = filteredUser.map(FunctionAdapter(10, SelectorLambda(24)))
            val weeklyTrends = getWeeklyCalendarTrendsUseCase.execute(
                WeeklyCalendarTrendsParams(weekRange.start, weekRange.end)
            )
            // combineLatest emits nothing until both the join value and the trends have emitted
            // once. After that, an emission from either re-emits with the latest value of the
            // other.
            val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(userJoinedAt, weeklyTrends, FunctionAdapter(11, CombineLambda(27)))
            val loadedState = combined.w(FunctionAdapter(12, WeekLoadLambda(2, this, weekRange)))
            val disposable = tq0.a.v(
                loadedState,
                FunctionAdapter(6, DispatchLambda(12, this)),
                FunctionAdapter(8, SelectorLambda(23)),
            )
            un.a.M(disposables, disposable)
        }
        // Runs on every attach, whether or not a load was started above.
        return super.attach(navigator)
    }
}
