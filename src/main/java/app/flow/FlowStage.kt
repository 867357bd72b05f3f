/*
 * Routes every value emitted into one FlowCollector to a handler chosen by an integer stage. The
 * three slots carry what that handler needs, such as downstream collectors, shared Ref cells,
 * Compose states or lambdas. Several stages keep running state in a Ref held in a slot, so the
 * result depends on every earlier emission that reached the same Ref. The secondary constructors
 * fix the stage number and the slot order for stages 7, 12, 13 and 15 and for the
 * collector-key-items stages. Any stage not matched by a number goes to the pager handler.
 */
package app.flow

import app.backpress.BackEvent2
import app.batch.RetryPolicy
import app.bookmark3.BookmarkItem
import app.cache.koin.StateCollectContinuation
import app.cache.koin.StateTransformFunction
import app.cache2.DownloadsWidget
import app.cache2.IdMatchPredicate2
import app.cache2.PackMapper
import app.content2.ContentItem
import app.coroutine2.CoroutineContextKeys
import app.entity.PackCourseEntity
import app.dispatch4.Triple
import app.flowinternal.FlowInternals
import flow.FlowCombiner
import app.flowops.FlowLimits
import app.markers5.Factory3
import app.markers5.ValueSelector
import app.onboarding6.PageSelected
import app.onboarding6.SwipeDirection
import app.ordering.WidgetOrder
import app.quavevia.continuation.Schedule
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistData
import app.store.AnimatedFloat
import app.store.BooleanStateSetter
import app.store.IntRangeState
import androidx.compose.runtime.MutableState
import app.coroutine2.SuspendTaskContinuation
import app.util.optional.Empty
import app.util.optional.Success
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour is chosen by [stage]; [first], [second] and [third]
 * hold the values captured for that stage.
 */
@Suppress("UNCHECKED_CAST")
class FlowStage(val first: Any?, val second: Any?, val third: Any?, val stage: Int) : FlowCollector<Any?> {
    /**
     * Slots are cast without checks, so a slot of the wrong type for its stage throws
     * ClassCastException on the first emission, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val selector = second as AnchorSelector
                val map = value as Map<*, *>
                try {
                    // The finally block settles the current value even when this lookup throws or
                    // the animation is cancelled.
                    val target = com.bumptech.glide.f_2.s(first, map)
                        ?: throw IllegalArgumentException("The target value must have an associated anchor.")
                    selector.animateToOffset(target, third as ValueSelector)
                }
                finally { emitNearestEntries(map, selector) }
            }

            1 -> {
                val e = value as BackEvent2
                // With fewer than two entries the back progress is ignored and the flag is left
                // untouched.
                if ((first as MutableState<List<*>>).value.size > 1) {
                    (second as MutableState<Boolean>).value = true
                    (third as AnimatedFloat).updateValue(e.progress)
                }
            }

            2 -> {
                // A missing key, null items or no itemId equal to third all emit Empty, not null.
                val map = value as Map<String, ContentItem>
                (first as FlowCollector<Any?>).emit(map[second as String]?.items?.firstOrNull { it.itemId == third as String }?.let { Success(it) } ?: Empty)
            }

            3 -> {
                val widget = second as DownloadsWidget
                val map = value as Map<String, ContentItem>
                // Only entries without a parent are kept, then two reorder passes run, the
                // WidgetOrder pass first.
                val roots = map.values.filter { it.parentId == null }
                val ordered = DownloadsWidget.reorder(PackMapper(12), DownloadsWidget.reorder(WidgetOrder(widget, map), roots))
                // associateBy keeps the last item for a repeated id. Output follows third's id
                // order and drops unknown ids, so ["b","x","a"] against a and b emits [b, a].
                val byId = ordered.associateBy(ContentItem::id)
                (first as FlowCollector<Any?>).emit((third as List<String>).mapNotNull { byId[it] })
            }

            4 -> {
                val courses = value as List<PackCourseEntity>
                // Only an enabled course whose id equals second is used, and the first item
                // selected from third is wrapped in Success.
                val item = courses.firstOrNull { it.id == second as String && it.enabled }
                    ?.let { DownloadsWidget.select(IdMatchPredicate2(it, 0), third as List<*>) }
                    ?.firstOrNull() as ContentItem?
                (first as FlowCollector<Any?>).emit(if (item != null) Success(item) else Empty)
            }

            5 -> {
                val courses = value as List<PackCourseEntity>
                // distinctBy keeps the first item for each id when several enabled courses select
                // the same item.
                val items = courses.filter { (second as ArrayList<*>).contains(it.id) && it.enabled }
                    .mapNotNull { DownloadsWidget.select(IdMatchPredicate2(it, 1), third as List<*>).firstOrNull() as ContentItem? }
                    .distinctBy { it.id }
                (first as FlowCollector<Any?>).emit(items)
            }

            6 -> {
                // A repeated key keeps the last bookmark. Playlist entry order is kept, and
                // entries without a bookmark are dropped.
                val map = (value as List<BookmarkItem>).associateBy { it.key() }
                val bookmarks = (second as PlaylistBaseData).entries.mapNotNull { map[it.key] }
                (first as FlowCollector<Any?>).emit((third as PlaylistData).copy(bookmarks = bookmarks))
            }

            7 -> {
                val state = first as Ref.ObjectRef<Any?>
                val oldState = state.element
                // While the cell still holds the EMPTY marker the value is stored as is; later
                // values are combined with it, so summing 1, 2, 3 emits 1, 3, 6.
                state.element = if (oldState !== StateCollectContinuation.EMPTY) (second as suspend (Any?, Any?) -> Any?)(oldState, value) else value
                (third as FlowCollector<Any?>).emit(state.element)
            }

            8 -> {
                val transform = second as StateTransformFunction
                val state = first as Ref.ObjectRef<Any?>
                // Unlike stage 7, the transform also runs on the first value, with whatever the
                // cell held at the start.
                state.element = transform.invoke(state.element, value)
                (third as FlowCollector<Any?>).emit(state.element)
            }

            9 -> {
                val (b, x, y) = value as Triple<Boolean, Int, Int>
                val state = first as IntRangeState
                val other = second as IntRangeState
                // x is compared with the stored value first, and y only when x is unchanged. With
                // a stored value of 5 and x of 3 the flag becomes true. Both states update even
                // when b is false.
                if (b) (third as MutableState<Boolean>).value = !if (x != state.current()) x > state.current() else y > other.current()
                state.update(x)
                other.update(y)
            }

            10 -> {
                val layout = (first as Schedule).layout()
                if (layout.segments.isNotEmpty()) {
                    // Integer midpoint, and the segment whose own midpoint is nearest wins. With
                    // offsets 0 to 100 the center is 50, and a segment at 40 of size 30 is 5 away.
                    // Ties keep the first segment.
                    val center = (layout.startOffset + layout.endOffset) / 2
                    layout.segments.minByOrNull { segment -> abs(segment.size / 2 + segment.offset - center) }?.let {
                        (second as List<*>).getOrNull(it.index)?.let(third as (Any?) -> Unit)
                    }
                }
            }

            11 -> {
                val verifier = first as FlowCombiner<Any?>
                val state = second as Ref.ObjectRef<Any?>
                val previous = state.element
                // The first value always passes; after that, a value passes only if it is not
                // equivalent to the last one let through.
                if (previous === FlowInternals.NO_VALUE || !verifier.isEquivalent(previous, value)) {
                    state.element = value
                    (third as FlowCollector<Any?>).emit(value)
                }
            }

            12 -> {
                val collector = second as FlowCollector<Any?>
                val matched = first as Ref.BooleanRef
                // Values are dropped while the predicate holds. After the first false result the
                // flag stays set, and the predicate is no longer called.
                if (matched.element) collector.emit(value)
                else if (!(third as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    collector.emit(value)
                }
            }

            13 -> {
                val collector = third as FlowCollector<Any?>
                // The counter is incremented before the comparison, and the value and owner then
                // go to FlowLimits.emitAndStop.
                if (++(second as Ref.IntRef).element >= 1) FlowLimits.emitAndStop(collector, value, first)
                else collector.emit(value)
            }

            14 -> {
                val state = first as Ref.ObjectRef<Any?>
                // Each value is folded into the cell with the retry policy, and the new cell value
                // is emitted.
                state.element = (second as RetryPolicy).invoke(state.element, value)
                (third as FlowCollector<Any?>).emit(state.element)
            }

            15 -> FlowInternals.runInContext(
                second as CoroutineContext,
                value,
                first,
                third as SuspendTaskContinuation
            )

            16 -> {
                // A false input sets the setter to false without calling the stored function.
                val booleanValue = value as Boolean
                val predicate = second as Factory3
                (first as BooleanStateSetter).value =
                    if (booleanValue) ((third as MutableState<*>).value as (Any?, Any?) -> Boolean)(predicate.source.snapshot(), predicate.state.value) else false
            }

            else -> {
                // While a horizontal drag is flagged the direction is null. Otherwise it is
                // compared with the last position: 2 then 3 gives SwipeForward, and an equal
                // position gives null.
                val position = (value as Number).toInt()
                val swipe = second as Ref.IntRef
                val pagerHorizontalDragActive = first as MutableState<Boolean>
                (third as (PageSelected) -> Unit)(
                    PageSelected(
                        position,
                        if (pagerHorizontalDragActive.value) null
                        else if (position > swipe.element) SwipeDirection.SwipeForward
                        else if (position < swipe.element) SwipeDirection.SwipeBackward
                        else null
                    )
                )
                // The position is recorded only after the callback, so the next comparison uses
                // this page.
                swipe.element = position
                // Clearing the flag limits it to the one page change it was set for.
                pagerHorizontalDragActive.value = false
            }
        }
    }

    constructor(matched: Ref.BooleanRef, collector: FlowCollector<*>, predicate: suspend (Any?) -> Boolean) : this(matched, collector, predicate, 12)

    /**
     * owner goes into the first slot, ahead of the count and collector.
     */
    constructor(count: Ref.IntRef, collector: FlowCollector<*>, owner: Any?) : this(owner, count, collector, 13)

    constructor(state: Ref.ObjectRef<*>, operation: suspend (Any?, Any?) -> Any?, collector: FlowCollector<*>) : this(state, operation, collector, 7)

    constructor(collector: FlowCollector<*>, key: Serializable, widget: DownloadsWidget, items: List<*>, stage: Int) : this(collector, key, items, stage)

    /**
     * Stage 15 keeps the thread context taken from context in the first slot and wraps downstream
     * in the continuation passed on to runInContext.
     */
    constructor(downstream: FlowCollector<*>, context: CoroutineContext) :
            this(CoroutineContextKeys.threadContextOf(context), context, SuspendTaskContinuation(downstream, null, 16), 15)

    // Takes the value of the key lying within 0.5 of the final offset, else keeps the current value.
    private suspend fun emitNearestEntries(map: Map<*, *>, selector: AnchorSelector) {
        // An offset of 99.7 selects key 100; with no key within 0.5, the current value is written
        // back unchanged.
        val anchor = selector.offsetState.floatValue
        selector.updateCurrent(map.filterKeys { abs((it as Number).toFloat() - anchor) < 0.5f }.values.firstOrNull() ?: selector.currentState.value)
    }
}
