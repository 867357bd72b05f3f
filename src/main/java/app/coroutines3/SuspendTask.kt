/*
 * Runs one of several suspend bodies picked by caseIndex, casting the owner, input, extra and
 * state slots (and sometimes the receiver) to whatever that body needs. The cases cover deadline
 * polling that cancels a scope, resuming a continuation from a transaction context, delayed
 * commits, search calls, one-shot callback delivery, routing, animation, a per-frame loop, handing
 * off to a single active session, metric batching, and pager page-change collection. Nothing is
 * kept between calls except what the passed objects hold. If the arguments don't match what the
 * chosen case expects, the call fails at that case's first cast.
 */
package app.coroutines3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.clients.SearchClient
import collectors.PageChangeCollector
import app.contentsearch.SearchRepository
import app.lambda2.SwitchLambda
import app.braze.DispatchingFunction0
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import listing.ListAdapter
import listing.StaleEntryFilter
import metrics.DefaultMetricTarget
import metrics.MetricEvent
import org.quasania.android.activity.MainActivity
import pager.PagerState
import paging.Function12
import playback.PlaybackSource
import playback.PlaybackTarget
import player.AudioPlayer
import playlist.PlaylistLanderViewModel
import app.analytics9.RouteHandler
import app.model5.SearchParamsObject
import session.SessionContext
import sessions.Session
import skeleton.ContentSkeletonSelector
import updates.DelayedUpdate

// Several suspend blocks sharing one class; caseIndex selects the block.
class SuspendTask(
    private val caseIndex: Int,
    private val owner: Any?,
    private val input: Any?,
    private val extra: Any?,
    private val state: Any? = null,
    private val label: Int = 0
) : suspend (Any?) -> Any? {

    /**
     * Side-effect cases return Unit, while the search, session, coroutineScope and metric cases
     * return their computed value. Case 9 has no exit path and only ends when its coroutine is
     * cancelled.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Polls until the deadline passes, then cancels the scope
                val sync = state as SearchSyncHelper
                while (true) {
                    // The deadline is read again on every pass, so moving it later extends the
                    // wait. A null deadline throws from the !! operator.
                    if (sync.deadline.get()!! > System.currentTimeMillis()) {
                        val delayMs = sync.nextDelay()
                        // Cancellation can lag the deadline by up to one nextDelay interval. For
                        // example, with 50 ms left and a 200 ms delay, the scope is cancelled
                        // about 150 ms late.
                        delay(delayMs)
                    } else {
                        (input as CoroutineScope).cancel(
                            TimeoutException("Timed out of executing block.", extra.hashCode())
                        )
                        return Unit
                    }
                }
            }

            1 -> {
                // Runs the block in a transaction context and hands its result to the waiting continuation
                val cont = input as CancellableContinuation<Any?>
                // The calling scope must have a dispatcher, because the !! operator throws if its
                // context has none.
                val dispatcher = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val database = owner as ub.u_2
                val context = dispatcher + ub.b0_2(dispatcher)
                val transactionContext = context + x00.u_2(context, database.i)
                // withContext suspends until the block finishes, and only then is cont resumed
                // with the result. If the block throws, the exception leaves this invoke and cont
                // is not resumed here.
                cont.resume(withContext(transactionContext, extra as suspend CoroutineScope.() -> Any?))
                return Unit
            }

            2 -> {
                val update = state as DelayedUpdate
                // The wait comes before the commit, so cancelling during the delay skips the
                // commit entirely.
                delay(update.delayMillis)
                DelayedUpdate.commit(
                    owner as Ref.ObjectRef<Any?>,
                    input as Ref.ObjectRef<Any?>,
                    extra as Ref.ObjectRef<Any?>
                )
                return Unit
            }

            3 -> {
                val repo = state as SearchRepository
                val uid = owner as String
                val query = input as String
                val params = extra as ArrayList<*>
                return repo.searchContent(uid, query, params)
            }

            4 -> {
                // Blank queries go to the virtual replica index
                val client = state as SearchClient
                val query = input as String
                val params = extra as SearchParamsObject
                return client.searchSingleIndex(
                    if (query.isBlank()) "content_empty_search_virtual_replica" else "content",
                    params
                )
            }

            5 -> {
                // Blank queries go to the virtual replica index
                val client = state as SearchClient
                val query = input as String
                val params = extra as SearchParamsObject
                // For example, a query of "  " is blank and searches the replica index, while
                // "jazz" searches "content".
                val index = if (query.isBlank()) "content_empty_search_virtual_replica" else "content"
                return client.searchSingleIndex(index, params)
            }

            6 -> {
                // Delivers the result to the callback registered for this insert, then drops it
                val session = state as SessionContext
                val token = owner as String
                // If no callback is registered for the token, nothing is delivered and Unit is
                // returned.
                val watcher = session.registry.callbacks[token]
                if (watcher != null) {
                    val product = input as ContentSkeletonSelector
                    val code = label
                    val error = extra as String?
                    watcher.invoke(product, code, error)
                    // Removing the entry after the call makes delivery one-shot. If the callback
                    // throws, the entry stays registered.
                    session.registry.callbacks.remove(token)
                }
                return Unit
            }

            7 -> {
                val handler = state as RouteHandler
                // This takes the second path element, so a list with fewer than two items throws
                // IndexOutOfBoundsException.
                val route = (owner as List<String>)[1]
                val activity = input as MainActivity
                val extras = extra as LinkedHashMap<String, String>
                handler.handle(route, activity, extras)
                return Unit
            }

            8 -> {
                val adapter = owner as Animatable<Any?, AnimationVector>
                // Returning early when the animation already targets this value avoids restarting
                // it and firing the callback again.
                if (state == adapter.targetValue) {
                    return Unit
                }
                val spec = (input as State<AnimationSpec<Any?>>).value
                // animateTo suspends until the animation settles, so the callback sees the final
                // value. If another animateTo interrupts it, it throws CancellationException and
                // the callback is skipped.
                adapter.animateTo(state, spec)
                // The spec and the callback are both read from State at call time, so the latest
                // values are used.
                val callback = (extra as State<((Any?) -> Unit)?>).value
                if (callback != null) {
                    callback.invoke(adapter.value)
                }
                return Unit
            }

            9 -> {
                // Runs a step every frame; while the scale is zero, waits for it to become positive
                val scope = receiver as CoroutineScope
                val holder = Ref.FloatRef()
                // Starting at 1 lets the first frame run without waiting.
                holder.element = 1.0f
                while (true) {
                    withInfiniteAnimationFrameNanos(
                        SwitchLambda(input as MutableState<Any?>, extra as InfiniteTransition, holder, scope)
                    )
                    // When the per-frame step leaves the holder at zero, the loop suspends on
                    // snapshotFlow until a positive value appears, so no frames are requested in
                    // the meantime.
                    if (holder.element == 0.0f) {
                        snapshotFlow(DispatchingFunction0(18, scope)).first { it > 0f }
                    }
                }
            }

            10 -> {
                val vm = receiver as PlaylistLanderViewModel
                // coroutineScope returns only after every child the block launches has finished.
                return coroutineScope(
                    AudioPlayer(vm, owner as (Any?) -> Any?, input as PlaybackSource, extra as PlaybackTarget, null, 22)
                )
            }

            11 -> {
                // Cancels the previous session before running the new one; clears the slot afterwards
                val reference = input as AtomicReference<Session?>
                val scope = receiver as CoroutineScope
                val session = Session(scope.coroutineContext.job, (owner as (CoroutineScope) -> Any?).invoke(scope))
                // getAndSet publishes the new session atomically, so each previous session is
                // handed to exactly one caller to cancel.
                val previous = reference.getAndSet(session)
                if (previous != null) {
                    // cancelAndJoin waits for the old job to complete before extra runs.
                    previous.job.cancelAndJoin()
                }
                try {
                    return (extra as suspend (Any?) -> Any?).invoke(session.value)
                } finally {
                    // compareAndSet clears the slot only if no newer session has replaced this one
                    // in the meantime.
                    reference.compareAndSet(session, null)
                }
            }

            12 -> {
                // A screen view clears the pending groups before the entries are regrouped and flushed
                val event = input as MetricEvent
                val holder = extra as ListAdapter
                val groups = holder.groups
                // Screen views are recognised by comparing the event type's name with the string
                // "screen_view".
                if (event.type.name == "screen_view") {
                    groups.clear()
                    holder.store().items.values.removeAll(StaleEntryFilter)
                }
                // putAll replaces any pending list for a target rather than appending to it. For
                // example, entries for targets A, A and B become A with two entries and B with
                // one.
                groups.putAll(event.entries.groupBy { it.target })
                // toMap copies the map, so changes made to groups during flush do not affect this
                // loop.
                for ((_, entries) in groups.toMap()) {
                    holder.flush(entries)
                }
                // The default target's list is removed from the pending groups and returned, or
                // null if there is none.
                return groups.remove(DefaultMetricTarget)
            }

            else -> {
                val state = state as PagerState
                // drop(1) skips the page current when collection starts, so only later changes are
                // delivered. distinctUntilChanged suppresses repeats, and collectLatest cancels a
                // still-running handler when a newer page arrives.
                snapshotFlow(Function12(state, 0)).drop(1).distinctUntilChanged()
                    .collectLatest(
                        PageChangeCollector(owner as () -> Any?, state, input as (Any?) -> Any?, extra as List<*>, null, 2)
                    )
                return Unit
            }
        }
    }
}
