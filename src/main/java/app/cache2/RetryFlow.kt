/*
 * Flow wrapper that picks, by mode, how to collect an upstream flow. Modes 0 to 5 route values
 * through a SwitchingFlowCollector built with a fixed integer and a payload cast to the matching
 * type. Any other mode retries the upstream under the control of a ListAdapter payload.
 */
package app.cache2

import app.actions.SwitchingFlowCollector
import app.di9.FeedTab
import app.sync.ui.SuspendBlock
import app.work2.ListAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen
import flows.Flow as SourceFlow

class RetryFlow(
    private val flow: Flow<Any?>,
    private val payload: Any?,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Modes 0 to 2 and the fallback cast the upstream to flows.Flow, so a flow of another
            // type fails here with ClassCastException.
            0 -> (flow as SourceFlow).collect(
                SwitchingFlowCollector(17, collector, payload as AnalyticsTracker2)
            )

            1 -> (flow as SourceFlow).collect(
                SwitchingFlowCollector(18, collector, payload as UserStatisticsRepository)
            )

            2 -> (flow as SourceFlow).collect(
                SwitchingFlowCollector(19, collector, payload as WidgetRepository)
            )

            3 -> flow.collect(
                SwitchingFlowCollector(20, collector, payload as FeedTab)
            )

            4 -> flow.collect(SwitchingFlowCollector(24, collector, payload as SuspendBlock))
            // Mode 5 passes the payload uncast, so any type is accepted.
            5 -> flow.collect(SwitchingFlowCollector(25, collector, payload))
            else -> {
                val action = payload as ListAdapter
                // Re-collects the upstream as long as the predicate asks for another attempt,
                // otherwise the failure is rethrown.
                (flow as SourceFlow)
                    .retryWhen { error, attempt -> action(this, error, attempt) }
                    .collect(collector)
            }
        }
    }
}
