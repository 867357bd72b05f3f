/*
 * View model that exposes the injected EventReducer as its event processor. It also holds the use
 * cases and the trace cache that handlers such as SolteRexActionHandler read.
 */
package app.solterex

import app.cache.trace.AnalyticsScreen
import app.cache.trace.TraceCache
import app.coroutines.action.EventReducer
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import caldelix.IsUserEnrolledInIc3Variant
import app.meditation.usecase.LoadAllCoursesUseCase

class SolteRexViewModel(
    private val eventProcessor: EventReducer,
    val getPackByIdUseCase: LoadAllCoursesUseCase,
    val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    val performanceMonitor: TraceCache
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun onCleared() {
        // The cached PackLander and CaldeLixLander traces, the two screens the action handler may
        // start, are removed before the base class clears.
        performanceMonitor.removeCachedItems(
            listOf(
                AnalyticsScreen.PackLander,
                AnalyticsScreen.CaldeLixLander
            )
        )
        super.onCleared()
    }

}
