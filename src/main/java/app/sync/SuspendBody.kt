/*
 * Runs one of 29 numbered suspend bodies, or a fallback body, on a single callable object.
 * caseIndex picks the body once, at construction. The three mutable argument fields and the invoke
 * receiver carry that body's inputs. The bodies cover Compose list scrolling and drag reordering,
 * image loading, network-constraint channel flows, Room-backed repository reads and writes, and
 * applying paging events to a presenter. Each body casts the fields to the types it expects, so a
 * wrong pairing of caseIndex and arguments fails with a cast exception only when invoke runs. Most
 * bodies return Unit; the lookup bodies return the value they compute.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sync

import android.net.NetworkRequest
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.MutableStateOwner
import app.entity.GroupEntity
import app.entity.KeyValueEntity
import app.model.FileState
import app.reorder.ReorderItem
import app.reorder.ReorderableListState
import app.repository.FileRepository
import app.repository.FlagRepository
import app.repository.GroupRepository
import app.repository.KeyValueRepository
import app.repository.StatusRepository
import app.repository.StorageRepository
import app.repository.SyncRepository
import app.result.None
import app.result.Some
import app.home.navigation.SwitchCallable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

// Several suspend bodies sharing one class; caseIndex selects the body, the receiver is the lambda's argument.
class SuspendBody(
    private val caseIndex: Int,
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * receiver is whatever the calling suspend lambda gets (a CoroutineScope, PointerInputScope,
     * ProducerScope, FlowCollector and so on), and only some bodies read it. Every branch returns
     * explicitly. Any caseIndex outside 0..28, negative ones included, runs the paging-event body
     * in else.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            // A false state skips the work before the item is read; a null item or an item with no
            // entries leaves the scroll where it is.
            0 -> {
                // Scroll to the second item once content is shown
                if ((thirdArg as State<Boolean>).value) {
                    val item = (firstArg as SwitchCallable).item
                    if (item != null && !item.entries.isEmpty()) {
                        (secondArg as LazyListState).scrollToItem(1, 0)
                    }
                }
                return Unit
            }
            1 -> {
                val cacheOwner = firstArg as MutableStateOwner
                val key = secondArg as String
                val initValue = thirdArg as String
                // Unlike most cases this returns a value: whatever loadCached produces for the key
                // and initial value is the lambda's result.
                return cacheOwner.loadCached(key, initValue)
            }
            2 -> {
                // Scrolls to the top only when the list is empty and secondArg is non-null; a
                // non-empty list, or a null secondArg, leaves the position unchanged.
                if ((firstArg as MutableList<Any?>).isEmpty() && secondArg != null) {
                    (thirdArg as ReorderableListState).listState.scrollToItem(0, 0)
                }
                return Unit
            }
            3 -> {
                // Remove the key after a short delay and report it
                val key = secondArg
                // delay is cancellable; if the coroutine is cancelled during these 250 ms, the key
                // is neither removed nor reported.
                delay(250L)
                (firstArg as MutableList<Any?>).remove(key)
                (thirdArg as (Any?) -> Unit)(key)
                return Unit
            }
            4 -> {
                val state = thirdArg as ReorderableListState
                val scope = receiver as PointerInputScope
                // Suspends until a drag request arrives on the channel; each invocation handles
                // exactly one request.
                val request = state.dragRequests.receive()
                val change = scope.awaitPointerEventScope(
                    fq0.q_2(request, null) as suspend AwaitPointerEventScope.() -> PointerInputChange?
                )
                // A null change ends the body without starting a drag.
                if (change != null) {
                    // Float positions are truncated toward zero by toInt, so a y of 37.8 becomes
                    // 37.
                    val x = change.position.x.toInt()
                    val y = change.position.y.toInt()
                    // Only the coordinate along the list's axis is passed; the other is 0. The
                    // drag continues only if startDrag returns true.
                    if (if (state.isVertical()) state.startDrag(0, y) else state.startDrag(x, 0)) {
                        // The dragged item's own offset, not the pointer position, seeds the drag
                        // offset.
                        val start = request.item.offset
                        state.setDragOffset(start.x.toInt(), start.y.toInt())
                        // The second pointer scope follows the same pointer id as the first
                        // change. It is entered only after the drag was accepted.
                        scope.awaitPointerEventScope(
                            fq0.n_2(change.id.value, fq0.o_2(state, 0), fq0.o_2(state, 1), fq0.p_2(state, 0), null)
                                as suspend AwaitPointerEventScope.() -> Any?
                        )
                    }
                }
                return Unit
            }
            5 -> {
                // Report the move and keep the current scroll position
                val state = firstArg as ReorderableListState
                val from = secondArg
                val to = thirdArg
                // keyOf and indexOf turn each untyped argument into a ReorderItem before onMove
                // receives the source and target.
                state.onMove(
                    ReorderItem(state.keyOf(from), state.indexOf(from)),
                    ReorderItem(state.keyOf(to), state.indexOf(to))
                )
                val listState = state.listState
                // Index and offset are read after onMove returns and passed back unchanged to
                // scrollToItem.
                listState.scrollToItem(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
                return Unit
            }
            6 -> {
                val request = thirdArg as we.g_2
                val imageLoader = secondArg as ge.t_2
                // async runs under the receiver scope with the context read from the loader. await
                // returns the block's result or rethrows its failure.
                val deferred = (receiver as CoroutineScope).async(
                    imageLoader.a_2.c.value as CoroutineContext,
                    block = ge.r_2(imageLoader, request, null, 1) as suspend CoroutineScope.() -> Any?
                )
                return deferred.await()
            }
            7 -> {
                val call = receiver as lv.c_2
                // Two early exits: thirdArg equal to NONE, or a true result from the attribute
                // check. Only otherwise is the content attribute fetched and cast; a missing or
                // differently typed attribute makes the cast throw.
                if (thirdArg as gv.k_2 == gv.k_2.NONE || call.z0().attributes.b(gv.e0_2.b)) {
                    return Unit
                }
                val content = call.z0().attributes.c(gv.e0_2.a_2) as gv.h_2
                gv.j_2.d(content, call)
                content.b()
                return Unit
            }
            8 -> {
                (secondArg as suspend (CoroutineScope, Any?) -> Any?).invoke(receiver as CoroutineScope, thirdArg as h1.t0_2)
                return Unit
            }
            9 -> {
                val flow = thirdArg as Flow<Any?>
                val context = secondArg as CoroutineContext
                val producer = receiver as h1.r1_2
                // With an empty context the flow is collected in the current coroutine. Any other
                // context goes through withContext, which suspends until that collection finishes.
                if (context == EmptyCoroutineContext) {
                    flow.collect(h1.p2_2(producer, 0) as FlowCollector<Any?>)
                } else {
                    withContext(context, e1.e4_2(10, flow, producer, null) as suspend CoroutineScope.() -> Any?)
                }
                return Unit
            }
            10 -> {
                val producer = receiver as ProducerScope<Any?>
                val constraints = secondArg as dd.f_2
                val controller = thirdArg as hd.d_2
                // An explicit request from the constraints wins; a request is built from the
                // network type only when that is null.
                var request: NetworkRequest? = constraints.a()
                if (request == null) {
                    val networkType = constraints.a
                    // NOT_REQUIRED leaves the request null, which reaches the close below, so the
                    // flow completes without emitting anything.
                    if (networkType == dd.y_2.NOT_REQUIRED) {
                        request = null
                    } else {
                        // Internet and validated; VPN and restricted networks allowed
                        var builder = NetworkRequest.Builder().addCapability(12)
                            .addCapability(16).removeCapability(15).removeCapability(13)
                        // On API 30 and above, TEMPORARILY_UNMETERED adds one capability and skips
                        // the ordinal switch. Below API 30 the same type falls through to the
                        // switch.
                        if (Build.VERSION.SDK_INT >= 30 && networkType == dd.y_2.TEMPORARILY_UNMETERED) {
                            request = builder.addCapability(25).build()
                        } else {
                            // Ordinals 2, 3 and 4 each add one extra requirement; any other
                            // ordinal builds from the base builder unchanged.
                            when (networkType.ordinal) {
                                2 -> builder = builder.addCapability(11)
                                3 -> builder = builder.addCapability(18)
                                4 -> builder = builder.addTransportType(0)
                            }
                            request = builder.build()
                        }
                    }
                }
                if (request == null) {
                    // Closing without awaitClose ends the channel flow at once, with no callback
                    // registered.
                    producer.close()
                    return Unit
                }
                // The job is launched in the producer scope, so cancelling or closing the producer
                // also cancels this child.
                val job = producer.launch(
                    block = e1.e4_2(13, controller, producer, null) as suspend CoroutineScope.() -> Unit
                )
                // This function is both the map key for the shared-callback registration and the
                // receiver of every constraint result for this collector.
                val onConstraintState = h50.t7_2(8, job, producer) as (Any?) -> Unit
                val unregister: Any
                if (Build.VERSION.SDK_INT >= 30) {
                    val sharedCallback = hd.g_2.a_2
                    val connManager = controller.a_2
                    // The lock covers both the emptiness check and the insert, so only the
                    // collector that finds the map empty registers the shared default callback.
                    // For example, the first collector inserts into an empty map and registers; a
                    // second finds one entry and does not.
                    synchronized(hd.g_2.b) {
                        val requests = hd.g_2.c as MutableMap<Any?, Any?>
                        val empty = requests.isEmpty()
                        requests.put(onConstraintState, request)
                        if (empty) {
                            dd.x_2.e().a(hd.h_2.a, "NetworkRequestConstraintController register shared callback")
                            connManager.registerDefaultNetworkCallback(sharedCallback)
                        } else if (hd.g_2.e && hd.g_2.f != null) {
                            dd.x_2.e().a(hd.h_2.a, "NetworkRequestConstraintController send initial capabilities")
                            onConstraintState.invoke(if (hd.g_2.a(request, hd.g_2.d)) hd.a.a else hd.b_2(7))
                        }
                    }
                    // The unregister action captures the function and the manager; it runs only
                    // when the producer closes.
                    unregister = fn0.d_2(13, onConstraintState, connManager)
                } else {
                    val connManager = controller.a_2
                    val callback = ae.g_2(onConstraintState)
                    // The flag starts false and becomes true only after registerNetworkCallback
                    // returns, so the unregister action can tell whether registration succeeded.
                    val registered = kotlin.jvm.internal.h0_2(0)
                    try {
                        dd.x_2.e().a(hd.h_2.a, "NetworkRequestConstraintController register callback")
                        connManager.registerNetworkCallback(request, callback)
                        registered.a = true
                    } catch (e: RuntimeException) {
                        val name = e.javaClass.name
                        if (!name.endsWith("TooManyRequestsException")) {
                            throw e
                        }
                        dd.x_2.e().b(hd.h_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                        onConstraintState.invoke(hd.b_2(7))
                    }
                    unregister = a20.h_2(registered, connManager, callback, 14)
                }
                // Suspends until the channel closes or the collector cancels, then runs the chosen
                // unregister action.
                producer.awaitClose(a20.v_2(16, unregister) as () -> Unit)
                return Unit
            }
            11 -> {
                val spec = secondArg as ld.o_2
                val tracker = firstArg as a20.y_2
                // Only trackers whose check accepts the spec take part, each giving one flow for
                // spec.j; with no match the array is empty.
                val matching = (tracker.b as List<id.d_2>).filter { it.b(spec) }
                val flows = matching.map { it.a(spec.j) }
                val array = flows.toList().toTypedArray()
                val combined = u00.m.n(d80.h_2(1, array)) as Flow<Any?>
                // Collection lasts until the combined flow completes, with each value going to a
                // collector built from thirdArg and the spec.
                combined.collect(a1.u0_2(6, thirdArg as hd.f_2, spec) as FlowCollector<Any?>)
                return Unit
            }
            12 -> {
                val painter = secondArg as he.i_2
                val input = thirdArg as he.c_2
                val previewHandler = painter.q
                val state: he.h_2
                // With a preview handler, the request is built with true and the handler produces
                // the state. Otherwise it is built with false and executed through input.a.
                if (previewHandler != null) {
                    val request = he.i_2.j(painter, input.b, true)
                    state = previewHandler.a(input.a, request) as he.h_2
                } else {
                    val request = he.i_2.j(painter, input.b, false)
                    val result = (input.a as ge.t_2).b(request) as we.j_2
                    // A we.o_2 result always yields a converted image. A we.c_2 result may carry a
                    // null image, giving a state with null. Any other subtype throws.
                    state = when (result) {
                        is we.o_2 -> he.g_2(he.k_2.c(result.a, result.b.a, painter.p), result)
                        is we.c_2 -> {
                            val image = result.a
                            he.e_2(if (image != null) he.k_2.c(image, result.b.a, painter.p) else null, result)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Both paths end here, so the painter receives a state either way.
                he.i_2.k(painter, state)
                return Unit
            }
            13 -> {
                val repository = secondArg as FileRepository
                val mapper = repository.entityMapper
                val fileDao = repository.fileDao
                // The id list and a reference to the DAO's flow getter go to d80.o_2.f, and
                // whatever comes back is mapped as a list.
                val entities = d80.o_2.f(thirdArg as List<*>, fileDao::getFileEntitiesFlow)
                return mapper.mapList(entities as List<*>)
            }
            14 -> {
                val repository = firstArg as FileRepository
                // The two strings are passed to findFiles in the order they were captured.
                val files = repository.fileDao.findFiles(secondArg as String, thirdArg as String)
                return repository.fileMapper.mapList(files as List<*>)
            }
            15 -> {
                val repository = firstArg as FileRepository
                repository.fileDao.updateFileState(secondArg as String, thirdArg as FileState)
                return Unit
            }
            16 -> {
                val repository = firstArg as KeyValueRepository
                val key = secondArg as String
                val value = thirdArg as String?
                val dao = repository.dao
                // A null value deletes the row for the key, and a non-null value inserts it. For
                // example, ("theme", null) removes the "theme" row.
                if (value != null) {
                    dao.insert(KeyValueEntity(key, value))
                } else {
                    dao.deleteByKey(key)
                }
                return Unit
            }
            17 -> {
                val key = thirdArg as String
                val dao = (secondArg as FlagRepository).dao
                // Room's performSuspending takes read-only and in-transaction flags: this lookup
                // runs read-only outside a transaction.
                val rows = performSuspending(
                    dao.database, true, false, h50.s1(key, 6) as (SQLiteConnection) -> Any?
                ) as List<*>
                // No matching row returns false and writes nothing.
                val row = rows.firstOrNull() as v60.a2_2? ?: return false
                // The write runs writable inside a transaction, using the key and the row's b. The
                // returned c was read before this write.
                performSuspending(
                    dao.database, false, true, com.braze.ui.c_2(6, key, row.b) as (SQLiteConnection) -> Any?
                )
                return row.c
            }
            18 -> {
                val repository = firstArg as GroupRepository
                val group = secondArg as GroupEntity
                // copy replaces only the members and leaves the original group untouched; the
                // single-element list is upserted.
                val list = listOf(group.copy(members = thirdArg as ArrayList<Any?>))
                repository.dao.upsertAll(list)
                return Unit
            }
            19 -> {
                val repository = secondArg as GroupRepository
                val dao = repository.dao
                // No match returns None; with several matches only the first is used.
                val group = dao.findByName(thirdArg as String).firstOrNull() as GroupEntity? ?: return None
                // Members are loaded separately by the group's id and attached through copy before
                // mapping. A null mapping also yields None.
                val members = dao.getMembers(group.id)
                val mapped = repository.mapper.map(group.copy(members = members))
                return if (mapped != null) Some(mapped) else None
            }
            20 -> {
                val repository = firstArg as GroupRepository
                repository.dao.update(secondArg as String, thirdArg as String)
                return Unit
            }
            21 -> {
                val dao = (firstArg as SyncRepository).dao
                // The block built from the DAO and both strings runs in one Room transaction, so a
                // failure inside it rolls back its writes.
                performInTransactionSuspending(
                    dao.database,
                    c0.u_2(dao, secondArg as String, thirdArg as String, null, 11) as suspend () -> Any?
                )
                return Unit
            }
            22 -> {
                val repository = firstArg as StorageRepository
                // The same helper as the flag update: writable, in a transaction, with the two
                // strings captured here.
                performSuspending(
                    repository.dao.database, false, true,
                    com.braze.ui.c_2(12, secondArg as String, thirdArg as String) as (SQLiteConnection) -> Any?
                )
                return Unit
            }
            23 -> {
                val dao = (firstArg as StatusRepository).dao
                dao.setStatus(secondArg as String, thirdArg as FileState)
                return Unit
            }
            24 -> {
                // Start the job, then emit each loaded value
                val collector = receiver as FlowCollector<Any?>
                val source = thirdArg as a20.j0_2
                // Values are read before the job starts; an element that is not an IndexedValue
                // makes the cast in the loop throw.
                val values = (source.b as a1.j_2).p() as List<*>
                (source.e as Job).start()
                for (value in values) {
                    // emit suspends for each value, so values reach the collector one at a time in
                    // list order. An empty list only starts the job.
                    collector.emit(value as IndexedValue<*>)
                }
                return Unit
            }
            25 -> {
                val scope = receiver as ib.x2_2
                (secondArg as r00.j1_2).C0(hj0.e0_2(27, scope))
                (thirdArg as suspend (Any?) -> Any?).invoke(scope)
                return Unit
            }
            26 -> {
                (secondArg as suspend (Any?, Any?) -> Any?).invoke(thirdArg as a10.f_2, receiver)
                return Unit
            }
            27 -> {
                val scope = receiver as ib.x2_2
                val delegate = secondArg as ib.r_2?
                val fetcher = thirdArg as ib.x0_2
                // Without a delegate, null is passed wherever the wrapped value is used.
                val wrapped = if (delegate != null) ib.s2_2(scope, delegate) else null
                val source = fetcher.c.c as d80.h_2
                val flow = u00.p_2(i50.t3(wrapped, null, 21), source)
                val operation = ib.r0_2(wrapped, fetcher, null)
                val upstream = d80.h_2(a3.a4_2(9, flow, operation, null))
                val combined = ib.r_2.i(
                    u00.m.n(h50.l0_2(upstream, 29)), dv.v_2(4, fetcher, wrapped, null)
                ) as Flow<Any?>
                // Suspends until the combined flow completes, handing each value to a collector
                // tied to the receiver scope.
                combined.collect(hu.k_2(1, scope) as FlowCollector<Any?>)
                return Unit
            }
            28 -> {
                val scope = receiver as CoroutineScope
                val flow = u00.m.m(secondArg as t00.e_2) as Flow<Any?>
                // Collection runs in the caller's coroutine, and the scope is handed to the
                // collector along with thirdArg.
                flow.collect(a1.u0_2(22, thirdArg as ib.k1_2, scope) as FlowCollector<Any?>)
                return Unit
            }
            else -> {
                // Apply one paging event to the presenter
                val event = firstArg as ib.l0_2
                val presenter = secondArg as jb.a
                // A k0_2 event becomes a single page with 0 and is applied with zero counts and
                // the false flag.
                if (event is ib.k0_2) {
                    val pages = listOf(ib.d3_2(event.a_2, 0))
                    jb.a.a(presenter, pages, 0, 0, false, null, null, (thirdArg as ib.t1_2).c)
                } else if (event is ib.g0_2 && event.a_2 == ib.b0_2.REFRESH) {
                    jb.a.a(presenter, event.b, event.c, event.d, true, event.e, event.f, (thirdArg as ib.t1_2).c)
                } else if (event is ib.g0_2) {
                    // While j is true, the body yields once first so other coroutines get a turn
                    // before the store changes.
                    if (presenter.j.value as Boolean) {
                        yield()
                    }
                    // The page store applies the event before the state holder copies the new
                    // snapshot.
                    presenter.d.f(event)
                    val stateHolder = presenter.m_2
                    stateHolder.d.value = stateHolder.c.b()
                    // The labeled block lets the insert checks exit early without leaving invoke,
                    // so the listeners at the end still run.
                    run insert@{
                        val loadStates = presenter.e
                        loadStates.I(event.e, event.f)
                        // After I, the current combined state must be non-null; otherwise the body
                        // throws IllegalStateException.
                        val current = (loadStates.b as u00.a1_2).a_2.value as ib.j_2?
                        val source = current?.d
                            ?: throw IllegalStateException("PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event.")
                        val prependEnd = source.b.a_2
                        val appendEnd = source.c.a_2
                        val loadType = event.a_2
                        // True for a PREPEND insert when the prepend flag is set, or an APPEND
                        // insert when the append flag is set.
                        val reachedEnd = loadType == ib.b0_2.PREPEND && prependEnd ||
                            loadType == ib.b0_2.APPEND && appendEnd
                        val allPagesEmpty = (event.b as List<ib.d3_2>).all { it.b.isEmpty() }
                        if (reachedEnd) {
                            presenter.h = false
                            return@insert
                        }
                        // Skips the call when h is already false and some page has items;
                        // all-empty pages continue regardless of h.
                        if (!presenter.h && !allPagesEmpty) {
                            return@insert
                        }
                        if (!allPagesEmpty) {
                            // For non-empty pages, an i within c..c+b clears h with no call. For
                            // example, with c 10 and b 20, i 25 clears h, while i 35 reaches the
                            // call.
                            if (presenter.i >= presenter.d.c) {
                                val pageStore = presenter.d
                                if (presenter.i <= pageStore.c + pageStore.b) {
                                    presenter.h = false
                                    return@insert
                                }
                            }
                        }
                        presenter.b?.d(presenter.d.a(presenter.i))
                    }
                } else if (event is ib.d0_2) {
                    if (presenter.j.value as Boolean) {
                        yield()
                    }
                    presenter.d.f(event)
                    val stateHolder = presenter.m_2
                    stateHolder.d.value = stateHolder.c.b()
                    val loadStates = presenter.e
                    val loadType = event.a
                    val stateFlow = loadStates.d as MutableStateFlow<ib.j_2?>
                    // Compare-and-set loop: if another writer changed the value between read and
                    // set, it recomputes from the new value. Listeners run only after a successful
                    // set.
                    while (true) {
                        val previous = stateFlow.value
                        val source = previous?.d ?: ib.a0_2.f
                        val mediator = previous?.e
                        // Ordinals 0 to 2 each update the source states differently; any other
                        // ordinal throws.
                        val updatedSource = when (loadType.ordinal) {
                            0 -> ib.a0_2.a(source, 6)
                            1 -> ib.a0_2.a(source, 5)
                            2 -> ib.a0_2.a(source, 3)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val updated = ib.r_2.c(previous, updatedSource, mediator)
                        // An unchanged state skips both the set and the notifications, but h is
                        // still cleared.
                        if (previous != updated) {
                            if (!stateFlow.compareAndSet(previous, updated)) {
                                continue
                            }
                            for (listener in loadStates.c as Iterable<(ib.j_2?) -> Unit>) {
                                listener(updated)
                            }
                        }
                        presenter.h = false
                        break
                    }
                } else if (event is ib.h0_2) {
                    // This event updates the load states only; it is not in the list that notifies
                    // listeners below.
                    presenter.e.I(event.a, event.b)
                }
                // Listeners run for these three event types even when the insert checks exited
                // early.
                if (event is ib.g0_2 || event is ib.d0_2 || event is ib.k0_2) {
                    for (listener in presenter.f as Iterable<() -> Unit>) {
                        listener()
                    }
                }
                return Unit
            }
        }
    }
}
