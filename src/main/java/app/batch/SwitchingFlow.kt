/*
 * Collects from an untyped source chosen by an integer kind, casting the source to the type that
 * kind expects. Most kinds forward an upstream flow through a wrapping collector built with a
 * fixed per-kind number. Kinds 14 to 16 emit values directly, and kind 18 runs a suspending block,
 * which the secondary constructor supplies. Only kind and source are kept, so each collect call
 * starts fresh.
 */
package app.batch

import app.arrays.FlowsArrayLambda
import app.cache.query.IndexedFlow
import app.cache2.CachedFlow
import app.cache2.CountingCollector
import app.cache2.TransformCollector
import app.combine.CombineStepLambda
import app.flow.FlowSource
import app.flow.FlowTransformCollector
import app.flow.StageCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.j0_2
import flow.e1_2
import flow.m1_2
import flow.p_2
import flow.r1_2
import v00.c_2
import v00.s_2
import v00.x_2

/**
 * A flow whose collection is chosen by [kind]: most kinds forward the [source] flow to a
 * wrapping collector, others emit the elements of [source] or run it as a suspending block.
 */
@Suppress("UNCHECKED_CAST")
public class SwitchingFlow<out T>(@JvmField public val kind: Int, @JvmField public val source: Any?) : Flow<T> {

    /** Creates a flow that runs [block] on a safe collector each time it is collected. */
    public constructor(block: suspend FlowCollector<T>.() -> Unit) : this(18, block)

    /**
     * Each branch casts source only when collected, so a kind paired with the wrong source type
     * fails here with a ClassCastException, not at construction.
     */
    public override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            // Kinds 0, 4, 8 and 11 all take a BatchFlow and differ only in the wrapping collector
            // and the number passed to it.
            0 -> (source as BatchFlow).collect(TransformCollector(collector, 1))
            1 -> {
                val flows = source as Array<Flow<*>>
                // The combining helper takes the continuation among its arguments.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    c_2.a(FlowsArrayLambda(19, flows), continuation, collector, CombineStepLambda(3, 6, null), flows)
                }
            }
            2 -> (source as IndexedFlow).collect(TransformCollector(collector, 11))
            3 -> (source as IndexedFlow).collect(TransformCollector(collector, 14))
            4 -> (source as BatchFlow).collect(TransformCollector(collector, 23))
            5 -> (source as CachedFlow).collect(TransformCollector(collector, 25))
            6 -> (source as CachedFlow).collect(TransformCollector(collector, 29))
            7 -> (source as SwitchingFlow<*>).collect(FlowTransformCollector(collector, 3))
            8 -> (source as BatchFlow).collect(FlowTransformCollector(collector, 5))
            9 -> (source as FlowSource).collect(FlowTransformCollector(collector, 23))
            10 -> (source as IndexedFlow).collect(FlowTransformCollector(collector, 25))
            11 -> (source as BatchFlow).collect(StageCollector(collector, 0))
            12 -> (source as r1_2).collect(StageCollector(collector, 4))
            13 -> (source as p_2).collect(StageCollector(collector, 7))
            // Elements are emitted in iteration order, so an empty source completes without
            // emitting. The cast to T is unchecked.
            14 -> for (value in source as Iterable<*>) collector.emit(value as T)
            15 -> for (value in source as Array<*>) collector.emit(value as T)
            // The source itself is emitted exactly once, even when it is null.
            16 -> collector.emit(source as T)
            17 -> {
                // Collection ends quietly when the collector aborts with this owner marker.
                val owner = Any()
                // A new owner and a counter starting at zero are made on each call, so separate or
                // nested collections never share them.
                val counter = j0_2(0)
                try {
                    (source as CachedFlow).collect(CountingCollector(counter, collector, owner))
                } catch (e: v00.a) {
                    // The check is by identity, so only an abort carrying this call's own owner is
                    // swallowed, and any other is rethrown.
                    if (e.a !== owner) {
                        throw e
                    }
                }
            }
            18 -> {
                val safeCollector = s_2(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<T>.() -> Unit).invoke(safeCollector)
                } finally {
                    // This runs in a finally block, so the release also happens when the block
                    // throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                // Any kind not matched above, including negative values, reaches this branch, and
                // its source must be an x_2.
                val flag = h0_2(0)
                val upstream: e1_2 = source as x_2
                upstream.collect(m1_2(0, flag, collector))
            }
        }
    }
}
