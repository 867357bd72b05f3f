/*
 * Adapts each upstream value for one downstream collector, and the integer mode fixed at
 * construction picks the behaviour on every emit. Some branches convert the value: the first list
 * element becomes an optional, session durations become a rounded summary, a packed size or packed
 * constraints become a TargetSize, and a store state yields its data. Other branches filter the
 * value: booleans, nulls, pair seconds and empty lists. One branch wraps cached pages in a new
 * page stream. Every branch first casts the value to the type it expects, so a value of another
 * type throws ClassCastException. A value is either emitted once or dropped.
 */
package app.cache2

import constraints.PackedConstraints
import effects.StartEffect
import entity.SessionEntry
import flow.Collector
import flow.TransformedFlow
import flowops.SharedEvents
import geometry.PackedSize
import handlers.CompletionHandler
import numbers.Rounding
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import paging.CachedPages
import paging.PageStream
import sizing.Dimensions
import sizing.Pixels
import sizing.TargetSize
import stats.DurationSummary
import storage.ClosedState
import storage.DataState
import storage.FailedState
import storage.InitialState
import storage.ReadingState
import storage.StoreState

/**
 * Transforms or filters each value according to [mode] before passing it to [downstream].
 */
class ForwardingCollector(
    val downstream: Collector<Any?>,
    val mode: Int
) : Collector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // firstOrNull gives null both for an empty list and for a list whose first element
                // is null, so both cases emit Empty.
                val first = (value as List<*>).firstOrNull()
                val optional = if (first != null) Success(first) else Empty.INSTANCE
                downstream.emit(optional)
            }
            1 -> {
                val entries = value as List<*>
                var total = 0
                for (entry in entries) {
                    // Each entry must be a SessionEntry, and durations are summed as an Int.
                    total += (entry as SessionEntry).duration
                }
                val whole = total / 60
                // round to the nearest unit of 60
                val rounded = if (total % 60 >= 30) whole + 1 else whole
                // For a total of 150, whole is 2 and the remainder 30 rounds it up to 3, while 149
                // stays at 2. The count is the number of entries, so an empty list gives a summary
                // of 0 and 0.
                downstream.emit(Success(DurationSummary(rounded, entries.size)))
            }
            2 -> {
                // A null from valueOrNull is replaced by a zero summary, so downstream always
                // receives a DurationSummary here.
                val summary = (value as Optional2<*>).valueOrNull() as DurationSummary?
                downstream.emit(summary ?: DurationSummary(0, 0))
            }
            3 -> {
                val cached = value as CachedPages
                val events = cached.cache.events as SharedEvents
                // Events are wrapped first by the start effect and then by the completion handler.
                // The resulting stream reuses the event and hint receivers of the existing pages.
                val started = TransformedFlow(StartEffect(cached, null, 7), events)
                val completed = TransformedFlow(started, CompletionHandler(cached, null, 3), 0)
                val pages = cached.pages
                downstream.emit(
                    PageStream(completed, pages.eventReceiver, pages.hintReceiver, PageFallback(2, cached))
                )
            }
            4 -> {
                val second = (value as Pair<*, *>).second
                // Pairs whose second element is null are dropped rather than forwarded.
                if (second != null) {
                    downstream.emit(second)
                }
            }
            5 -> {
                val packed = (value as PackedSize).packed
                // 9205357640488583168 packs the NaN bit pattern 0x7FC00000 into both halves
                val targetSize = if (packed == 9205357640488583168L) {
                    TargetSize.ORIGINAL
                } else if (PackedSize.width(packed) >= 0.5 && PackedSize.height(packed) >= 0.5) {
                    // Reached only when both sides are at least 0.5. An infinite side passes that
                    // test but becomes Dimensions.UNDEFINED instead of pixels. For example, width
                    // 100.4 with an infinite height gives Pixels(Rounding.round(100.4)) and
                    // UNDEFINED.
                    val width = PackedSize.width(packed)
                    val infinite = width.isInfinite()
                    var heightDimension = Dimensions.UNDEFINED
                    // The width fallback reads heightDimension while it still holds UNDEFINED, so
                    // it must be computed before the height assignment below.
                    val widthDimension = if (!infinite && !width.isNaN()) {
                        Pixels(Rounding.round(PackedSize.width(packed)))
                    } else {
                        heightDimension
                    }
                    val height = PackedSize.height(packed)
                    if (!height.isInfinite() && !height.isNaN()) {
                        heightDimension = Pixels(Rounding.round(PackedSize.height(packed)))
                    }
                    TargetSize(widthDimension, heightDimension)
                } else {
                    // A side below 0.5, or a NaN side other than the sentinel, yields no target
                    // size, and nothing is emitted.
                    null
                }
                if (targetSize != null) {
                    downstream.emit(targetSize)
                }
            }
            6 -> {
                val packed = (value as PackedConstraints).packed
                // Empty constraints emit nothing. Otherwise each side without a bound becomes
                // UNDEFINED, and the width is again taken before heightDimension is reassigned.
                val targetSize = if (PackedConstraints.isEmpty(packed)) {
                    null
                } else {
                    val hasWidth = PackedConstraints.hasWidth(packed)
                    var heightDimension = Dimensions.UNDEFINED
                    val widthDimension = if (hasWidth) {
                        Pixels(PackedConstraints.width(packed))
                    } else {
                        heightDimension
                    }
                    if (PackedConstraints.hasHeight(packed)) {
                        heightDimension = Pixels(PackedConstraints.height(packed))
                    }
                    TargetSize(widthDimension, heightDimension)
                }
                if (targetSize != null) {
                    downstream.emit(targetSize)
                }
            }
            7 -> {
                // Only data states are forwarded. A failed state rethrows its stored error to the
                // caller of emit, and initial, closed or reading states throw
                // IllegalStateException.
                when (val state = value as StoreState) {
                    is FailedState -> throw state.error
                    is DataState -> downstream.emit(state.value)
                    is InitialState, is ClosedState, is ReadingState ->
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            8 -> {
                // Only false passes, and true is dropped.
                if (!(value as Boolean)) {
                    downstream.emit(value)
                }
            }
            9 -> {
                // Nulls are dropped, and any non-null value passes unchanged.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            10 -> {
                // Only true passes, and false is dropped.
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            11 -> {
                // Only true passes, and false is dropped.
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            else -> {
                // Every mode not matched above ends up here, so the value must be a List, and
                // empty lists are dropped.
                if ((value as List<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }
}
