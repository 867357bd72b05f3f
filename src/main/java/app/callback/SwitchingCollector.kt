/*
 * Feeds every value from a collected flow to one handler chosen by the integer kind, and casts the
 * untyped target to whatever that handler expects. The secondary constructor always selects kind
 * 9, which forwards to a channel. Kind 8 goes through emitIndexed. Any kind outside 0 to 23 uses a
 * backpressure branch that suspends until more items are requested. A target or value of the wrong
 * type for its kind fails with ClassCastException on the first emission.
 */
package app.callback

import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.PathInterpolator
import app.analytics9.SeldevelInstance
import app.analytics9.SeldevelLevel
import app.analytics9.ValueLike
import app.axis.AxisState
import app.changes.ChangeLike
import app.coroutine5.ComposeContainer
import app.coroutine5.ComposeLike
import app.coroutine5.EnabledFeedSection
import app.coroutine5.FeedSection
import app.coroutine5.ListHolder
import app.coroutine5.ListenerHolder
import app.delegates2.Direction
import app.delegates2.GroupLike
import app.delegates2.ZeroState
import app.dispatch2.ClientOptions
import app.events.DataLike
import app.events.ListItemLike
import app.events.OtherKindEvent
import app.events.ReadyKindEvent
import app.flow3.BaseViewModel
import app.flow3.StoreState
import app.geometry.ComposeState
import app.insets.InsetsAdapter
import app.interop.ContentRequest
import app.lists.ListenerLike
import app.logging2.LogLevel
import app.logging2.LogMessage
import app.logging2.LogScope
import app.logging2.LoggerLike
import app.navigation3.IndexedLike
import app.navigation3.PlaybackHistoryViewModel
import app.pager.PagerImpl
import app.pager.PagerLike
import app.paging.CombinedState
import app.paginglist.StateHolderLike
import app.panels.HolderLike
import app.panels.StateHolder
import app.quavevia.continuation.SegmentEntry
import app.quavevia.continuation.SegmentState
import app.reactive.ChannelState
import app.resources.Dialog
import app.resources.DialogLike
import app.states.LogMessageLike
import app.states.NoneKind
import app.states.OtherKind
import app.states.ReadyKind
import app.store.IndexHolder
import androidx.compose.runtime.MutableState
import app.transitions.AnimationParams
import app.transitions.BoundsAnimation
import app.transitions.TransitionRunner
import app.ui2.SliderState
import com.seldevel.data.remote.seldevel.request.ActivityRequest
import io.reactivex.Observer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Flow collector whose handling of each emitted value is selected by [kind].
 */
class SwitchingCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Fixes kind 9, so each value is sent to the channel, and emission suspends while the channel
     * cannot accept it.
     */
    constructor(channel: SendChannel<Any?>) : this(9, channel)

    /**
     * Used by kind 8. The value goes to the shared flow first and then to the controller, so the
     * controller runs only after the possibly suspending emit has returned.
     */
    suspend fun emitIndexed(value: IndexedValue<*>) {
        val client = target as ClientOptions
        client.sharedFlow.emit(value)
        client.controller.process(value)
    }

    /**
     * None of the casts are checked, so target must match the type its kind expects. Some kinds,
     * such as 6, 14, 15, 17 and 22, ignore the value and only use it as a trigger.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as Observer<Any?>).onNext(value)
            1 -> (target as InsetsAdapter).floatState.setValue((value as Number).toFloat())
            2 -> {
                val state = value as LogMessageLike
                val sink = target as ListItemLike
                // Only Ready or Other states whose experience is enabled go on; NoneKind never
                // posts anything.
                val matched = when (state) {
                    is ReadyKind -> state.experience.enabled
                    is OtherKind -> state.experience.enabled
                    NoneKind -> false
                }
                if (matched) {
                    if (state is ReadyKind) {
                        // The null check makes posting happen once per experience. After a UUID is
                        // stored, later emissions for the same experience post nothing. The state
                        // and its experience share the same id.
                        if (state.experience.requestId == null) {
                            val id = UUID.randomUUID()
                            state.experience.requestId = id
                            state.requestId = id
                            sink.post(ReadyKindEvent(state))
                        }
                    } else if (state is OtherKind) {
                        if (state.experience.requestId == null) {
                            val id = UUID.randomUUID()
                            state.experience.requestId = id
                            state.requestId = id
                            sink.post(OtherKindEvent(state))
                        }
                    }
                }
            }
            3 -> {
                // Recomputes the scrollbar thumb size and offset from the visible items
                val pair = value as kotlin.Pair<*, *>
                val s = target as SliderState
                val info = pair.first as SegmentState
                val thumbSize = s.thumbSize
                s.itemCount = info.itemCount
                // Keeps only the low 32 bits of the packed Long as the viewport size.
                s.viewportSize = (info.viewportSize() and 4294967295L).toInt()
                val visibleItems: List<*> = info.visibleItems
                if (!visibleItems.isEmpty()) {
                    s.firstItemSize = (visibleItems.first() as SegmentEntry).size
                    s.lastItemSize = (visibleItems.last() as SegmentEntry).size
                    s.lastItemOffset = (visibleItems.last() as SegmentEntry).offset
                    s.visibleRange = IntRange((visibleItems.first() as SegmentEntry).index, (visibleItems.last() as SegmentEntry).index)
                    // The previous emission's atEnd and atStart are read here, because both are
                    // updated only further down. Example: visible indices 0..4 of 100 items in a
                    // 1000 px viewport give a thumb of 5/100*1000 = 50.
                    if ((s.atEnd && !s.atStart) || (thumbSize.value as Int) == 0) {
                        val v = s.itemCount
                        val newV = if (v != 0) {
                            (((s.visibleRange.last - s.visibleRange.first + 1).toFloat() / v.toFloat() * s.viewportSize.toFloat())).toInt()
                        } else 0
                        thumbSize.value = newV
                    }
                }
                val second = (pair.second as Number).toInt()
                val v = s.itemCount
                // Example: with 100 items, last visible index 94 and a 1000 px viewport, trailing
                // is 5/100*1000 = 50, so the list is not at the end. When index 99 is visible,
                // trailing is 0 and atEnd becomes true.
                val trailing = if (v != 0) (((v - (s.visibleRange.last + 1)).toFloat() / v.toFloat() * s.viewportSize.toFloat())).toInt() else 0
                val atEnd = trailing == 0
                s.atEnd = atEnd
                val leading = if (v != 0) ((s.visibleRange.first.toFloat() / v.toFloat() * s.viewportSize.toFloat())).toInt() else 0
                s.atStart = leading == 0
                // Both item sizes must be non-zero, because firstItemSize and lastItemSize are
                // divisors below.
                if (s.lastItemSize != 0 && s.firstItemSize != 0) {
                    val thumbOffset = s.thumbOffset
                    val newVal = if (atEnd) {
                        // At the end, the thumb moves from its last position toward viewport minus
                        // thumb, in proportion to how much of the last item is shown. Example:
                        // viewport 1000, thumb 50, base+scroll 940, lastItemOffset 950,
                        // lastItemSize 100 gives 940 + 50*10/100 = 945.
                        val outer = s.baseOffset + s.scrollOffset + (s.viewportSize - s.lastItemOffset) * (s.viewportSize - (thumbSize.value as Int) - s.baseOffset - s.scrollOffset) / s.lastItemSize
                        outer
                    } else {
                        val leading2 = if (v != 0) ((s.visibleRange.first.toFloat() / v.toFloat() * s.viewportSize.toFloat())).toInt() else 0
                        s.baseOffset = leading2
                        // Step is one item's share of the viewport, and second is scaled by
                        // step/firstItemSize. Example: first index 10 of 100 items with viewport
                        // 1000 gives base 100 and step 10. With second 40 and firstItemSize 100,
                        // scrollOffset is 4 and the offset is 104.
                        val step = if (v != 0) ((1.toFloat() / v.toFloat() * s.viewportSize.toFloat())).toInt() else 0
                        s.scrollOffset = step * second / s.firstItemSize
                        s.baseOffset + s.scrollOffset
                    }
                    thumbOffset.value = newVal
                }
            }
            4 -> {
                val group = value as GroupLike
                val zeroState = target as ZeroState
                zeroState.current = group
                // The pending flag is cleared before reset runs, so reset happens only once. It
                // also always runs before the refresh for the new group.
                if (zeroState.pendingReset) {
                    zeroState.pendingReset = false
                    zeroState.reset()
                }
                zeroState.refresh(group.key.id, Direction.GENERAL)
            }
            5 -> {
                val c = value as ChangeLike
                val d = target as HolderLike
                val host = d.host
                if (host != null) {
                    val container = host.view as StateHolder
                    container.change = c
                    // Each change starts a 300 ms bounds animation with a fixed cubic curve. It
                    // only happens when the holder has a host, and the transition begins before
                    // the layout request.
                    val s: AnimationParams = BoundsAnimation()
                    s.duration = 300L
                    s.interpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    TransitionRunner.begin(container, s)
                    container.requestLayout()
                }
            }
            6 -> (target as ListenerLike).moveTo(0, 0)
            7 -> {
                val incoming = value as IndexedLike?
                val m = target as PlaybackHistoryViewModel
                val previous = m.state.value as? IndexedLike
                // The state is replaced when there was none, when the key changes, or when the
                // count rises from 0. Example: with the same key, counts 0 to 3 replace the state,
                // but counts 2 to 5 keep the old one.
                val resumed = previous != null && previous.count == 0 && (incoming?.count ?: 0) > 0
                val incomingKey = incoming?.details?.key
                val previousKey = previous?.details?.key
                val sameKey = incomingKey == previousKey
                if (resumed || !sameKey || previous == null) {
                    m.state.value = incoming
                }
            }
            8 -> emitIndexed(value as IndexedValue<*>)
            9 -> (target as SendChannel<Any?>).send(value)
            // trySend does not suspend, and its result is ignored, so a value the channel cannot
            // take right away is dropped.
            10 -> (target as Channel<Unit>).trySend(value as Unit)
            11 -> (target as StateHolderLike).state.value = value as CombinedState
            12 -> {
                val c = value as ComposeState
                val b = target as AxisState
                // Equal consecutive states are skipped, so update runs only on a real change.
                if (b.current != c) {
                    b.current = c
                    b.update()
                }
            }
            13 -> {
                val message = value as LogMessage
                val scope = target as LogScope
                val level = message.type
                val text = message.message
                when (level) {
                    LogLevel.INFO -> Log.i("Seldevel", text)
                    LogLevel.WARN -> Log.w("Seldevel", text)
                    // Debug messages are written only when the scope's level is DEBUG. Info,
                    // warning and error messages are always written.
                    LogLevel.DEBUG -> if (scope.level == SeldevelLevel.DEBUG) Log.d("Seldevel", text)
                    LogLevel.ERROR -> Log.e("Seldevel", text)
                }
            }
            14 -> {
                val y = target as BaseViewModel
                // Each emission triggers reload(true) unless the store is already in a StoreState.
                if (y.store.currentState() !is StoreState) y.reload(true)
            }
            15 -> {
                (target as View).performHapticFeedback(1)
            }
            16 -> {
                val pager: PagerLike = target as PagerImpl
                val position = pager.position
                val v = (value as Number).toFloat()
                // Values between -1 and 1 inclusive do nothing. For example, -1.5 scrolls to the
                // previous page and 2 scrolls to the next.
                if (v < -1.0f) {
                    pager.scrollToPage((position.page as IndexHolder).current() - 1)
                } else if (v > 1.0f) {
                    pager.scrollToPage((position.page as IndexHolder).current() + 1)
                }
            }
            17 -> {
                val seldevel = target as SeldevelInstance
                try {
                    // Reading the lazy values forces them to initialize. Any exception is handed
                    // to the lazily obtained logger instead of ending collection.
                    val v = (seldevel.trackerDelegate as Lazy<*>).value as ValueLike
                    seldevel.session.javaClass
                    v.javaClass
                } catch (e: Exception) {
                    ((seldevel.loggerDelegate as Lazy<*>).value as LoggerLike).error(e)
                }
            }
            18 -> {
                val section = value as FeedSection
                (target as ComposeContainer).button.isEnabled = section is EnabledFeedSection
            }
            19 -> {
                val message = value as LogMessage
                val h = target as ListHolder
                val items = h.messages
                // New messages are put at index 0, so the list is newest first. The whole list is
                // then published.
                items.add(0, message)
                h.liveMessages.publish(items)
            }
            20 -> {
                val data = value as DataLike
                val composer = target as ComposeLike
                // emit does not return until record finishes on the IO dispatcher, so the next
                // value waits for it.
                withContext(Dispatchers.IO) { composer.record(data) }
            }
            21 -> {
                val data = value as DataLike
                val u = target as ListenerHolder
                val request: ActivityRequest = data.activity
                withContext(Dispatchers.IO) { u.post(request) }
            }
            22 -> {
                val dialog = target as DialogLike
                // Runs only on API level 34 and above; on older levels each emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) Dialog.update(dialog.content(), dialog.view as View)
            }
            23 -> {
                val e = target as ContentRequest
                val source = e.source
                // An invalid source throws CancellationException, which stops collection.
                // Otherwise the source is invalidated only while observing is set.
                if (source.state.invalid) throw java.util.concurrent.CancellationException("PagingSource is invalid")
                if (e.observing.get()) source.invalidate()
            }
            else -> {
                val e = target as ChannelState
                e.subscriber.onNext(value)
                // Each delivered item uses up one requested slot. When none remain, the
                // continuation is stored in producerUpdater and the collector suspends until it is
                // resumed. Otherwise ensureActive throws if the context has been cancelled.
                if (ChannelState.requestedUpdater.decrementAndGet(e) <= 0L) {
                    // Suspends until more items are requested
                    suspendCancellableCoroutine<Unit> { continuation ->
                        ChannelState.producerUpdater.set(e, continuation)
                    }
                } else e.context.ensureActive()
            }
        }
    }
}
