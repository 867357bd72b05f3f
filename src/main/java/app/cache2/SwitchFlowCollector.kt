/*
 * Collects one of several upstream flows chosen by variant, with first, second and third filling a
 * different role in each case. Variants 0 to 3 hand the upstream a ForwardingCollector or
 * SwitchCallback that wraps the downstream collector together with second and third. Variant 4
 * emits first as a seed before collecting second. Any other variant combines first and second,
 * using third as the combining function.
 */
package app.cache2

import batch.BatchFlow
import batch.BatchReducer
import flow.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistData

// One flow class shared by several operators; `variant` picks which one runs.
class SwitchFlowCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            // If first, second or third have the wrong types for the chosen variant, these casts
            // throw ClassCastException as soon as collect starts.
            0 -> (first as BatchFlow).collect(ForwardingCollector(collector, second as String, third as String, 2))
            1 -> (first as BatchFlow).collect(SwitchCallback(collector, second as CourseRepositoryImpl, third as List<*>, 0))
            2 -> (first as Flow<*>).collect(ForwardingCollector(collector, second as ConstantsHolder, third as List<*>, 3))
            3 ->
                (first as v00.k_2)
                    .collect(
                        ForwardingCollector(collector, second as PlaylistBaseData, third as PlaylistData, 6),
                    )
            4 -> {
                // Emits the seed first, then lets the upstream values update the shared accumulator.
                val accumulator = kotlin.jvm.internal.l0_2(0)
                val seed = first as kotlin.collections.l0_2
                accumulator.a = seed
                collector.emit(seed)
                (second as u00.e_2).collect(ForwardingCollector(accumulator, third as BatchReducer, collector, 14))
            }
            else -> {
                // combine emits only once both flows have produced a value, then again on each
                // later value from either flow, pairing it with the latest value of the other.
                combine(
                    first as Flow<Any?>,
                    second as Flow<Any?>,
                    third as suspend (Any?, Any?) -> Any?,
                ).collect(collector)
            }
        }
    }
}
