/*
 * Handles each value of a flow in a way chosen by the integer kind given at construction, and
 * casts owner and payload to whatever types that kind needs. About half of the kinds map a list,
 * map or pair of stored entities through a repository mapper and pass the result to a downstream
 * collector held in owner. Other kinds keep a list or counter of interaction events and update a
 * holder only when a derived flag or top event changes. One kind sets up the Amplitude lifecycle
 * plugin, and the paging kinds trigger loads for refresh, prepend and append. The class holds no
 * mutable state of its own, so every collector must be built with owner and payload objects that
 * match its kind, or the casts fail when the first value arrives.
 */
package app.actions

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Handler
import android.util.Log
import app.blocks.PageCollectLambda
import app.cache2.ContentRepository
import app.cache2.DetailRepository
import app.cache2.EntryComparator
import app.cache2.EntryRepository
import app.cache2.FaqRepository
import app.cache2.HistoryRepository
import app.content2.ItemRepository
import app.cache2.ListRepository
import app.cache2.RecordRepository
import app.cache2.SectionFeedRepository
import app.cache2.StatsRepository
import app.cache2.TagRepository
import app.card.Card
import app.card.CardType
import app.graphql.Content
import app.entity.ContentEntity
import app.entity.FeedEntryEntity
import app.entity.HistoryEntity
import app.entity.SectionEntity
import app.entity.StatsEntity
import app.entity.TagEntity
import app.di9.FeedItem
import app.feed.SectionFeedItem
import app.functions2.FunctionReferenceAdapter
import app.history.HistoryItem
import app.functions.SuspendLambdaDispatch
import app.lambdas2.SuspendLambdaGroup
import app.playback.PlaybackGroup
import app.playback.PlaybackItem
import app.section.Section
import app.stats.Stats
import app.tag.Tag
import app.util.optional.Empty
import app.util.optional.Success
import app.window.WindowInfoHolder
import com.amplitude.android.plugins.AndroidLifecyclePlugin
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Flow collector whose behaviour on each emitted value is selected by [kind].
 */
class SwitchingFlowCollector(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : FlowCollector<Any?> {
    /**
     * Each branch casts arg, owner and payload as soon as it runs, so a wrong pairing of kind and
     * objects throws ClassCastException from emit. Any kind not matched below, negative or above
     * 28, falls to the forwarding branch at the end.
     */
    override suspend fun emit(value: Any?) {
        val arg = value
        when (kind) {
            0 -> {
                val offset = (arg as e2.b_2).a
                val animator = owner as y.b_2
                // animate only when both values are specified and their lower halves differ, otherwise snap
                if ((((animator.d() as e2.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L) &&
                    (offset and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    java.lang.Float.intBitsToFloat(((animator.d() as e2.b_2).a and 0xffffffffL).toInt()) !=
                    java.lang.Float.intBitsToFloat((0xffffffffL and offset).toInt())
                ) {
                    // In the animated branch the new offset is only captured by AnimationLambda,
                    // which is passed to r00.d0_2.A. It is never written here, whereas the else
                    // branch stores it at once through e.
                    r00.d0_2.A(payload as r00.b0_2, null, null, AnimationLambda(animator, offset, null, 0), 3)
                } else {
                    animator.e(e2.b_2(offset))
                }
            }
            1 -> {
                val state = arg as sj.o_2
                val transition = owner as ai.y_2
                val metricsHolder = transition.d
                // Only the five listed state subtypes can set enabled. Any other subtype skips all
                // event reporting but still reaches the checks after the enabled block.
                var enabled = false
                when (state) {
                    is uj.a -> enabled = (state as uj.a).a.d
                    is uj.b_2 -> enabled = (state as uj.b_2).a.d
                    is uj.c_2 -> enabled = (state as uj.c_2).a.d
                    is uj.d_2 -> enabled = (state as uj.d_2).a.d
                    is uj.g_2 -> enabled = (state as uj.g_2).a.d
                }
                if (enabled) {
                    if (state is uj.g_2) {
                        val index = (state as uj.g_2).b
                        val content = (state as uj.g_2).a
                        // The shown-at timestamp and the timing metrics are only produced when d
                        // is set. The error and w_2 events below are sent for every enabled g_2
                        // state.
                        if (state.d) {
                            val prefs = (transition.b as ix.m).value as xh.r_2
                            val date = Date()
                            prefs.a.edit().putLong("seldevel.lastContentShownAt", date.time).apply()
                            val event = ai.q_2(content)
                            val cache = ai.z_2.e
                            val id = content.r
                            val map = HashMap<String, Any?>()
                            if (id != null) {
                                // The cache entry is looked up by the content's r id. A missing
                                // id, a missing entry or any null timestamp sends the event with
                                // an empty map.
                                val entry = cache.get(id) as ai.z_2?
                                val trackedAt = entry?.a
                                val requestedAt = entry?.b
                                val respondedAt = entry?.c
                                val renderStartAt = entry?.d
                                // Example: tracked 1000, requested 1200, responded 1500, render
                                // start 1600 and now 1700 give timeBeforeRequest 200, timeNetwork
                                // 300, timeProcessingResponse 100, timePresenting 100 and
                                // timeTotal 700.
                                if (trackedAt != null && requestedAt != null && respondedAt != null && renderStartAt != null) {
                                    val date1 = Date()
                                    // The entry is removed before the metrics are built, so the
                                    // same content id gets _sdkMetrics at most once until the
                                    // cache is filled again.
                                    cache.remove(id)
                                    map["_sdkMetrics"] = mapOf(
                                        "timeBeforeRequest" to (requestedAt.time - trackedAt.time).toInt(),
                                        "timeNetwork" to (respondedAt.time - requestedAt.time).toInt(),
                                        "timeProcessingResponse" to (renderStartAt.time - respondedAt.time).toInt(),
                                        "timePresenting" to (date1.time - renderStartAt.time).toInt(),
                                        "timeTotal" to (date1.time - trackedAt.time).toInt(),
                                    )
                                }
                            }
                            transition.a(event, map)
                        }
                        // The error id is cleared on the content after it is reported, so a later
                        // state carrying the same content object does not send the error event
                        // again.
                        val errorId = content.t
                        if (errorId != null) {
                            val errorEvent = ai.v_2(content, index)
                            transition.a(errorEvent, mapOf("errorId" to errorId.toString()))
                            content.t = null
                        }
                        ai.y_2.b(transition, ai.w_2(content, index))
                    } else if (state is uj.d_2) {
                        // A d_2 state is reported only when its c flag is true. Otherwise it
                        // produces no event.
                        if ((state as uj.d_2).c) {
                            ai.y_2.b(transition, ai.r_2((state as uj.d_2).a, (state as uj.d_2).b))
                        }
                    } else if (state is uj.c_2) {
                        // For c_2 the c flag picks the event: true sends n_2 with just a, false
                        // sends o_2 with a and b.
                        if ((state as uj.c_2).c) {
                            ai.y_2.b(transition, ai.n_2((state as uj.c_2).a))
                        } else {
                            ai.y_2.b(transition, ai.o_2((state as uj.c_2).a, (state as uj.c_2).b))
                        }
                    }
                }
                // These checks sit outside the enabled block, so every c_2 state, enabled or not,
                // ends by passing its a value to the payload callback.
                if (state is uj.g_2 && (state as uj.g_2).d) {
                    (metricsHolder as ix.m).value as xh.e_2
                } else if (state is uj.c_2) {
                    (metricsHolder as ix.m).value as xh.e_2
                    (payload as Function1<Any?, Unit>).invoke((state as uj.c_2).a)
                }
            }
            2 -> {
                val event = arg as e0.j_2
                val tracker = owner as d1.b_2
                // o_2 events never touch the event stack below. They go to W0 when the tracker's w
                // flag is set, and to the tracker's x otherwise.
                if (event is e0.o_2) {
                    if (tracker.w) {
                        tracker.W0(event)
                    } else {
                        tracker.x.a(event)
                    }
                } else {
                    val scope = payload as r00.b0_2
                    var stateLayer = tracker.t
                    var alpha = 0.0f
                    // The state layer is created on the first other event and kept in tracker.t,
                    // so later events reuse the same list. z2.l.l(tracker) runs only at that
                    // creation.
                    if (stateLayer == null) {
                        val bounded = tracker.p
                        val rippleAlphaSource = tracker.s
                        stateLayer = bf.c_2()
                        stateLayer.a = bounded
                        stateLayer.b = rippleAlphaSource
                        stateLayer.c = y.c_2.a(0.0f)
                        stateLayer.d = ArrayList<Any?>()
                        z2.l.l(tracker)
                        tracker.t = stateLayer
                    }
                    val list = stateLayer.d as ArrayList<Any?>
                    // h_2, f_2 and b_2 events are pushed. i_2, g_2, c_2 and a remove the event
                    // they wrap. Any other type returns early, leaving e and any running animation
                    // unchanged.
                    when (event) {
                        is e0.h_2 -> list.add(event)
                        is e0.i_2 -> list.remove((event as e0.i_2).a)
                        is e0.f_2 -> list.add(event)
                        is e0.g_2 -> list.remove((event as e0.g_2).a)
                        is e0.b_2 -> list.add(event)
                        is e0.c_2 -> list.remove((event as e0.c_2).a)
                        is e0.a -> list.remove((event as e0.a).a)
                        else -> return
                    }
                    // The most recent event still in the list wins. Example: push h_2, then f_2,
                    // then remove the f_2 through its g_2, and the top becomes the h_2 again.
                    val top = list.lastOrNull() as e0.j_2?
                    if (stateLayer.e != top) {
                        if (top != null) {
                            val rippleAlpha = (stateLayer.b as Function0<*>).invoke() as d1.c_2
                            val isPrimary = top is e0.h_2
                            if (isPrimary) {
                                alpha = rippleAlpha.c
                            } else if (top is e0.f_2) {
                                alpha = rippleAlpha.b
                            } else if (top is e0.b_2) {
                                alpha = rippleAlpha.a
                            }
                            // h_2 keeps the default d1.g_2.a spec. f_2 and b_2 both switch to
                            // y.r1_2(45, 0, y.v_2.d), each paired with a different field of the
                            // ripple alpha.
                            var spec = d1.g_2.a
                            if (!isPrimary) {
                                if (top is e0.f_2) {
                                    spec = y.r1_2(45, 0, y.v_2.d)
                                } else if (top is e0.b_2) {
                                    spec = y.r1_2(45, 0, y.v_2.d)
                                }
                            }
                            r00.d0_2.A(scope, null, null, b1.u_2(stateLayer, alpha, spec, null), 3)
                        } else {
                            val previous = stateLayer.e as e0.j_2?
                            var spec = d1.g_2.a
                            // This reduces to previous being b_2. Only then does the exit use
                            // y.r1_2(150, 0, ...); the exit after h_2, f_2 or nothing keeps
                            // d1.g_2.a.
                            if (previous !is e0.h_2 && previous !is e0.f_2 && previous is e0.b_2) {
                                spec = y.r1_2(150, 0, y.v_2.d)
                            }
                            r00.d0_2.A(scope, null, null, SuspendLambdaGroup(25, stateLayer, spec, null), 3)
                        }
                        // e is updated after the animation is handed off, so the next event
                        // compares against this top.
                        stateLayer.e = top
                    }
                }
            }
            3 -> {
                val event = arg as e0.j_2
                val list = owner as ArrayList<Any?>
                val holder = payload as e1.h1_2
                // Only f_2 adds and only g_2 removes the f_2 it wraps. All other event types leave
                // the list alone but still reach the emptiness check.
                if (event is e0.f_2) {
                    list.add(event)
                } else if (event is e0.g_2) {
                    list.remove((event as e0.g_2).a)
                }
                val hasItems = list.isNotEmpty()
                // holder.v mirrors whether the list is non-empty, and a1() runs only when that
                // flag flips, not on every event.
                if (hasItems != holder.v) {
                    holder.v = hasItems
                    holder.a1()
                }
            }
            4 -> {
                val event = arg as e0.j_2
                val counter = owner as Ref.IntRef
                // m counts up while n_2 and l both count down. Example: two m events then one l
                // leave 1, so enabled stays true.
                if (event is e0.m) {
                    counter.element++
                } else if (event is e0.n_2) {
                    counter.element--
                } else if (event is e0.l) {
                    counter.element--
                }
                val enabled = counter.element > 0
                val holder = payload as e1.d6_2
                // holder.r and the z2.l.m call change only on a flip. Repeated events that keep
                // the count above zero cause no extra calls.
                if (holder.r != enabled) {
                    holder.r = enabled
                    z2.l.m(holder)
                }
            }
            5 -> {
                val collector = owner as FlowCollector<Any?>
                val layoutInfo = arg as xc.i_2
                payload as WindowInfoHolder
                var target: xc.c_2? = null
                // Only the first xc.c_2 in layoutInfo.a is emitted. A layout without one emits
                // nothing downstream.
                for (item in layoutInfo.a) {
                    if (item is xc.c_2) {
                        target = item
                        break
                    }
                }
                if (target != null) {
                    collector.emit(target)
                }
            }
            6 -> {
                val info = arg as hd.c_2
                (owner as hd.f_2).e(payload as ld.o_2, info)
            }
            7 -> {
                val items = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                val group = payload as PlaybackGroup
                // Items are kept when their group id equals the payload group's id, then ordered
                // by EntryComparator(2) before emitting. An empty input emits an empty list.
                val filtered = items.filter { (it as PlaybackItem).group.id == group.id }
                collector.emit(filtered.sortedWith(EntryComparator(2)))
            }
            8 -> {
                val items = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                val repository = payload as ContentRepository
                // Each element is cast to ContentEntity and mapped one by one, so a null or
                // foreign element throws instead of being skipped.
                val list = items.map { repository.mapper.map(it as ContentEntity) as Content }
                collector.emit(list)
            }
            9 -> {
                val list = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                // Like kinds 10, 13, 18 and 19, this passes the whole list to the repository
                // mapper's mapList and emits whatever it returns.
                val list1 = (payload as FaqRepository).mapper.mapList(list)
                collector.emit(list1)
            }
            10 -> {
                val list = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                val list1 = (payload as ListRepository).mapper.mapList(list)
                collector.emit(list1)
            }
            11 -> {
                val source = arg as ib.t1_2
                val collector = owner as FlowCollector<Any?>
                val transform = payload as kotlin.jvm.internal.u0_2
                // The payload transform is wrapped as a Function1 invoke reference and applied to
                // the source through ib.r_2.f. The result is emitted in place of the source.
                val mapped = ib.r_2.f(
                    source,
                    FunctionReferenceAdapter(
                        2, transform, Function1::class.java, "invoke",
                        "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 4, 3,
                    ),
                )
                collector.emit(mapped)
            }
            12 -> {
                val repository = payload as SectionFeedRepository
                val collector = owner as FlowCollector<Any?>
                val pair = arg as Pair<*, *>
                val sections = pair.first as List<SectionEntity>
                val entries = pair.second as List<FeedEntryEntity>
                // Sections come first, wrapped as SectionFeedItem, and feed entries follow.
                // Example: two sections and three entries emit five items in that order.
                val list = sections.map { repository.sectionMapper.map(it) as Section }
                val list1 = list.map { SectionFeedItem(it) }
                val list2 = entries.map { repository.feedMapper.map(it) as FeedItem }
                val list3 = list1 + list2
                collector.emit(list3)
            }
            13 -> {
                val list = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                val list1 = (payload as EntryRepository).mapper.mapList(list)
                collector.emit(list1)
            }
            14 -> {
                val map = arg as Map<*, *>
                val collector = owner as FlowCollector<Any?>
                val repository = payload as TagRepository
                // A LinkedHashMap keeps the keys in the order the input map yields them.
                val result = LinkedHashMap<Any?, Any?>(map.size)
                for ((key, value) in map) {
                    val items = (value as Iterable<TagEntity>).map { repository.mapper.map(it) as Tag }
                    val seen = HashSet<Any?>()
                    // seen.add returns false for an id already met, so only the first tag with
                    // each id stays within one key. Example: ids 1, 2, 1 keep 1 and 2.
                    val unique = items.filter { seen.add(it.id) }
                    result[key] = unique
                }
                collector.emit(result)
            }
            15 -> {
                val iterable = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                val list = iterable.map { (payload as StatsRepository).mapper.map(it as StatsEntity) as Stats }
                collector.emit(list)
            }
            16 -> {
                val iterable = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                val list = iterable.map { (payload as HistoryRepository).mapper.map(it as HistoryEntity) as HistoryItem }
                collector.emit(list)
            }
            17 -> {
                val list = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                // A query with no rows emits Empty. Otherwise only the first row is mapped and
                // wrapped in Success, and the other rows are ignored.
                val result = if (list.isEmpty()) {
                    Empty
                } else {
                    Success((payload as DetailRepository).mapper.map(list.first()))
                }
                collector.emit(result)
            }
            18 -> {
                val list = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                val list1 = (payload as RecordRepository).mapper.mapList(list)
                collector.emit(list1)
            }
            19 -> {
                val list = arg as List<*>
                val collector = owner as FlowCollector<Any?>
                val list1 = (payload as ItemRepository).mapper.mapList(list)
                collector.emit(list1)
            }
            20 -> {
                val filter = payload as CardType?
                val cards = arg as List<Card>
                val collector = owner as FlowCollector<Any?>
                var iterable = cards
                // A null card type passes every card through unchanged. Otherwise only cards whose
                // type equals it are emitted.
                if (filter != null) {
                    iterable = cards.filter { it.type == filter }
                }
                collector.emit(iterable)
            }
            21 -> {
                val s = arg as ib.s_2
                // The emitted value goes to ib.k1_2.b together with the owner and the payload load
                // type.
                ib.k1_2.b(owner as ib.k1_2, payload as ib.b0_2, s)
            }
            22 -> {
                arg as Unit
                // The Unit value carries no data. Each emission only signals that paging state
                // should be read again.
                loadPagingState()
            }
            23 -> {
                val page = arg as ib.l0_2<*>
                // Logging is checked first, so the message string is only built when the Paging
                // tag allows verbose output.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    val message = "Collected $page"
                    Log.v("Paging", message, null)
                }
                val pagingItems = owner as jb.a
                val context: CoroutineContext = pagingItems.a_2
                val pagingData = payload as ib.t1_2
                // The page is handed to PageCollectLambda with the paging items and payload data,
                // and run through r00.d0_2.L in the items' own context rather than the
                // collector's.
                r00.d0_2.L(context, PageCollectLambda(page, pagingItems, pagingData, null, 29))
            }
            24 -> {
                val page = arg as ib.l0_2<*>
                val collector = owner as FlowCollector<Any?>
                val transform = payload as az0.c_2
                // Each page is replaced by page.a applied with the payload transform before being
                // emitted downstream.
                collector.emit(page.a(transform))
            }
            25 -> {
                // Kinds 22, 25, 26 and 28 delegate to private methods below, which read owner and
                // payload the same way.
                emitAfterAwait(arg)
            }
            26 -> {
                setUpLifecycleTracking(arg)
            }
            27 -> {
                arg as Boolean
                val holder = payload as h1.h1_2
                // The holder's counter is raised by one only while owner.f() is 0. The Boolean
                // value itself is not used after the cast.
                if ((owner as e1.z6_2).f() == 0) {
                    holder.g(holder.f() + 1)
                }
            }
            28 -> {
                applyInteractionState(arg)
            }
            else -> {
                // Any failure from downstream emit is stored in the payload ObjectRef before being
                // rethrown, so the caller can read which exception ended collection.
                try {
                    val collector = owner as FlowCollector<Any?>
                    collector.emit(arg)
                } catch (e: Throwable) {
                    (payload as Ref.ObjectRef<Any?>).element = e
                    throw e
                }
            }
        }
    }

    /**
     * Runs three independent steps on the owner plugin: a one-time install or update event, setup
     * of the detector and tracker when h().e is not empty, and, when h().c is set, a call to i for
     * each activity still held in h.
     */
    private suspend fun setUpLifecycleTracking(value: Any?) {
        value as bg.h_2
        val plugin = owner as AndroidLifecyclePlugin
        if (!plugin.m_2 && plugin.h().b) {
            // m_2 is set before any event is sent, so later emissions skip the install and update
            // check even if tracking fails.
            plugin.m_2 = true
            val amplitude = plugin.e
            im.e_2(amplitude)
            val packageInfo = plugin.d
            val versionName = packageInfo.versionName ?: "Unknown"
            // The build number comes from PackageInfoHelper and a missing versionName becomes
            // Unknown, so both properties always have a value.
            val build = PackageInfoHelper.versionCode(packageInfo).toString()
            val previousVersion = plugin.n
            val previousBuild = plugin.o
            // No stored build means a first install. A stored build different from the current one
            // sends Updated with both old and new values, for example stored 41 and current 42.
            // Equal builds send nothing.
            if (previousBuild == null) {
                bg.c_2.o(
                    amplitude,
                    "[Amplitude] Application Installed",
                    mapOf(
                        "[Amplitude] Version" to versionName,
                        "[Amplitude] Build" to build,
                    ),
                    4,
                )
            } else if (build != previousBuild) {
                bg.c_2.o(
                    amplitude,
                    "[Amplitude] Application Updated",
                    mapOf(
                        "[Amplitude] Previous Version" to previousVersion,
                        "[Amplitude] Previous Build" to previousBuild,
                        "[Amplitude] Version" to versionName,
                        "[Amplitude] Build" to build,
                    ),
                    4,
                )
            }
        }
        val lifecycle = owner as AndroidLifecyclePlugin
        val context = payload as Application
        if (lifecycle.h().e.isNotEmpty()) {
            val detectorMissing = lifecycle.f == null
            // A detector is created only when none exists and h().e contains bg.w_2.a or bg.u_2.a.
            // Its job from r00.d0_2.A is stored in the detector's e field.
            if (detectorMissing && (lifecycle.h().e.contains(bg.w_2.a) || lifecycle.h().e.contains(bg.u_2.a))) {
                val density = context.resources.displayMetrics.density
                val amplitude = lifecycle.g()
                val logger = lifecycle.g().g()
                val callback = kg.d_2(lifecycle, 1)
                val detector = bg.t_2(amplitude, logger, density, callback)
                lifecycle.f = detector
                val newDetector = detector
                val amplitude2 = amplitude
                newDetector.e = r00.d0_2.A(amplitude2.c, amplitude2.d, null, SuspendLambdaDispatch(newDetector, null, 8), 2)
                logger.c("FrustrationInteractionsDetector started - UI change collection is now active")
            }
            // a detector created just now replaces the previous tracker
            if (detectorMissing && lifecycle.f != null) {
                // The old tracker is posted hg.e_2 with 0 on its handler and then dropped, so the
                // block below builds a new tracker that receives the new detector.
                val handler = lifecycle.g
                if (handler != null) {
                    (handler.g as Handler).post(hg.e_2(handler, 0))
                    lifecycle.g = null
                }
            }
            // A new tracker is built whenever none remains, wrapping Amplitude track as a function
            // reference together with the current detector, which may be null. It is then posted
            // hg.e_2 with 1.
            if (lifecycle.g == null) {
                val amplitude = lifecycle.e
                val track = FunctionReferenceAdapter(2, amplitude, bg.c_2::class.java, "track", "track(Ljava/lang/String;Ljava/util/Map;Lcom/amplitude/core/events/EventOptions;)Lcom/amplitude/core/Amplitude;", 8, 5)
                val detector = lifecycle.f
                val callback = kg.d_2(lifecycle, 2)
                val logger = amplitude.g()
                val tracker = hg.h_2(track, detector, callback, logger)
                lifecycle.g = tracker
                (tracker.g as Handler).post(hg.e_2(tracker, 1))
            }
        }
        val tracking = owner as AndroidLifecyclePlugin
        if (tracking.h().c) {
            for (entry in tracking.h.entries) {
                // The map holds weak references. Entries whose activity has been collected are
                // skipped rather than removed.
                val activity = (entry.value as WeakReference<*>).get() as Activity? ?: continue
                tracking.i(activity)
            }
        }
    }

    /**
     * Keeps the owner list of active interactions and then reports a bitmask of the types still
     * present to the listener.
     */
    private suspend fun applyInteractionState(value: Any?) {
        val event = value as e0.j_2
        val listener = payload as p0.o0_2
        val list = owner as v.c0_2
        when (event) {
            is e0.h_2, is e0.f_2, is e0.m -> {
                list.a(event)
            }
            is e0.i_2 -> {
                list.j((event as e0.i_2).a)
            }
            is e0.g_2 -> {
                list.j((event as e0.g_2).a)
            }
            is e0.n_2 -> {
                list.j((event as e0.n_2).a)
            }
            is e0.l -> {
                list.j((event as e0.l).a)
            }
        }
        val items = list.a_2
        val count = list.b
        // Each type sets one bit: f_2 gives 1, h_2 gives 2 and m gives 4. Example: an h_2 and an m
        // still in the list give 6, and an empty list gives 0.
        var flags = 0
        for (i in 0 until count) {
            val item = items[i] as e0.j_2
            if (item is e0.h_2) {
                flags = flags or 2
            } else if (item is e0.f_2) {
                flags = flags or 1
            } else if (item is e0.m) {
                flags = flags or 4
            }
        }
        // The mask is sent after every event, even when it equals the previous value.
        listener.b.g(flags)
    }

    private suspend fun emitAfterAwait(value: Any?) {
        val collector = owner as FlowCollector<Any?>
        val page = value as ib.l0_2<*>
        // The payload function is applied through page.b, and the resulting page is emitted
        // downstream.
        collector.emit(page.b(payload as Function2<Any?, Any?, Any?>))
    }

    /**
     * Reads the load states and paging state, lets the subscriber handle each of its load types,
     * then checks refresh, prepend and append in that order.
     */
    suspend fun loadPagingState() {
        val mediator = owner as ib.k1_2
        val holder = mediator.k
        val loadStates: ib.a0_2
        val pagingState: ib.l2_2
        // Every read of holder.b is bracketed by holder.a.a() and holder.a.e(null), with the
        // second in finally so it runs even when a read throws.
        holder.a.a()
        try {
            val state = holder.b
            loadStates = state.k.S()
            pagingState = state.a((mediator.h.b as com.google.firebase.messaging.x_2).d as ib.g3_2)
        } finally {
            holder.a.e(null)
        }
        val subscriber = mediator.f
        if (subscriber != null) {
            val loadTypes = ArrayList<ib.b0_2>()
            // The load types are first copied into a list through CollectLambda, and only then is
            // c called for each one.
            subscriber.c.B(CollectLambda(9, loadTypes))
            for (loadType in loadTypes) {
                subscriber.c(loadType, pagingState)
            }
        }
        val scope = payload as r00.b0_2
        requestIfLoading(mediator, scope, loadStates.a, ib.b0_2.REFRESH)
        requestIfLoading(mediator, scope, loadStates.b, ib.b0_2.PREPEND)
        requestIfLoading(mediator, scope, loadStates.c, ib.b0_2.APPEND)
    }

    /**
     * Does nothing unless the given load state is ib.w_2. Otherwise it marks the load type on the
     * mediator and calls ib.k1_2.c.
     */
    private suspend fun requestIfLoading(
        mediator: ib.k1_2,
        scope: r00.b0_2,
        loadState: Any?,
        loadType: ib.b0_2,
    ) {
        if (loadState !is ib.w_2) {
            return
        }
        val holder = mediator.k
        holder.a.a()
        try {
            // mediator.m runs under the same bracket as the reads, before the paging state is
            // fetched.
            mediator.m(holder.b, loadType)
        } finally {
            holder.a.e(null)
        }
        // REFRESH always passes a null state. PREPEND and APPEND look up their own entry in j,
        // which is also null when none is stored.
        val pagingState: ib.i3_2?
        if (loadType == ib.b0_2.REFRESH) {
            pagingState = null
        } else {
            val stateHolder = mediator.k
            stateHolder.a.a()
            try {
                pagingState = stateHolder.b.j.get(loadType) as ib.i3_2?
            } finally {
                stateHolder.a.e(null)
            }
        }
        ib.k1_2.c(mediator, loadType, pagingState)
        if (loadType == ib.b0_2.REFRESH) {
            val refreshHolder = mediator.k
            refreshHolder.a.a()
            val refreshState: Any?
            try {
                refreshState = refreshHolder.b.k.q(ib.b0_2.REFRESH)
            } finally {
                refreshHolder.a.e(null)
            }
            // After a refresh the state is read again, and ib.k1_2.d runs only if refresh is no
            // longer ib.w_2.
            if (refreshState !is ib.w_2) {
                ib.k1_2.d(mediator, scope)
            }
        }
    }
}
