/*
 * Runs thirty suspend lambda bodies, numbered 0 through 29, from one continuation class, with
 * caseIndex picking the body in both create and invokeSuspend. A call to invoke passes its first
 * argument and the completion to create. Create builds a fresh instance with label 0 and the same
 * captured value, whose receiver is either that argument or this instance's receiver, and invoke
 * then starts the copy's invokeSuspend with Unit. Bodies are small state machines on label: they
 * set label before a call that may suspend, return the suspension marker when that call does, and
 * on the next invokeSuspend continue from the matching branch with the resumed result. Some bodies
 * create further instances of this class, case 6 building a case-5 body and case 29 a case-25
 * body, so the cases also start one another.
 */
package app.coroutine2

import app.interop.a4_2
import android.view.View
import androidx.glance.session.SessionWorker
import com.amplitude.core.platform.plugins.AmplitudeDestination
import com.seldevel.data.remote.seldevel.request.ActivityRequest
import com.seldevel.data.remote.seldevel.request.EventRequest
import app.graphql.f3_2
import app.cache.koin.t2_2
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several suspend lambdas sharing one class; [caseIndex] selects the body that runs,
 * [receiver] holds the lambda's receiver or a value kept across a suspension and
 * [captured] holds the value the lambda closes over.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskContinuation : nx.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 before the first run, and a body sets it to 1 or
     * 2 just before a call that may suspend, so the next invokeSuspend enters the branch that
     * handles that call's result. Any other value reaches the error branch of the body.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body for both create and invokeSuspend. It is fixed at construction and copied
     * into every instance create makes, except that create builds any index outside 0 through 28
     * as 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * For cases 1, 5, 7, 11, 13, 14, 16 and 22, create fills this from the value passed to it; the
     * other cases take it over from the creating instance. Bodies 0, 11 and 27 also park a value
     * here across a suspension.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Never reassigned. Create casts it to the type the chosen body expects, so a value of the
     * wrong type fails with ClassCastException when the copy is made, not later inside the body.
     */
    @JvmField
    val captured: Any?

    constructor(caseIndex: Int, receiver: Any?, captured: Any?, completion: lx.a?) : super(2, completion) {
        this.caseIndex = caseIndex
        // Only this constructor sets receiver; with the other one it stays null until create or a
        // body assigns it.
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Argument order differs from the other constructor, with caseIndex last; receiver starts null
     * here.
     */
    constructor(captured: Any?, completion: lx.a?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Builds a new instance with label 0 for the same body, so a body started through invoke never
     * shares label state with the instance that made it. Cases that take the incoming value store
     * it in receiver; the rest ignore value and reuse this instance's receiver. For example,
     * caseIndex 7 invoked with a session object yields a copy whose receiver is that session and
     * whose captured value is the same SessionWorker.
     */
    public override fun create(value: Any?, completion: lx.a): lx.a =
        when (caseIndex) {
            // Here, as for case 27, the incoming value is ignored and receiver starts null; the
            // body uses receiver only to park a value across a suspension.
            0 -> SuspendTaskContinuation(captured as nm.h_2, completion, 0)
            1 -> SuspendTaskContinuation(captured as tg.a, completion, 1).also {
                it.receiver = value
            }
            // In this and the other four-argument cases value is ignored, and the receiver is cast
            // from this instance, so it must already hold an object of the target type.
            2 -> SuspendTaskContinuation(2, this.receiver as ts.b_2, captured as Function1<*, *>, completion)
            3 -> SuspendTaskContinuation(3, this.receiver as i0.z_2, captured as Function1<*, *>, completion)
            4 -> SuspendTaskContinuation(4, this.receiver as i0.z_2, captured as View, completion)
            5 -> SuspendTaskContinuation(captured as m6.l, completion, 5).also {
                it.receiver = value
            }
            6 -> SuspendTaskContinuation(6, this.receiver as SessionWorker, captured as m6.l, completion)
            7 -> SuspendTaskContinuation(captured as SessionWorker, completion, 7).also {
                it.receiver = value
            }
            8 -> SuspendTaskContinuation(8, this.receiver as ub.u_2, captured as Array<String>, completion)
            9 -> SuspendTaskContinuation(9, this.receiver as ub.u_2, captured as Function2<*, *, *>, completion)
            10 -> SuspendTaskContinuation(10, this.receiver as ub.p0_2, captured as Function0<*>, completion)
            11 -> SuspendTaskContinuation(captured as uh.g_2, completion, 11).also {
                it.receiver = value
            }
            12 -> SuspendTaskContinuation(12, this.receiver as un0.a, captured as List<*>, completion)
            13 -> SuspendTaskContinuation(captured as v00.e_2, completion, 13).also {
                it.receiver = value
            }
            14 -> SuspendTaskContinuation(captured as v00.g_2, completion, 14).also {
                it.receiver = value
            }
            15 -> SuspendTaskContinuation(15, this.receiver as u00.h_2, captured as v00.v_2, completion)
            16 -> SuspendTaskContinuation(captured as u00.i_2, completion, 16).also {
                it.receiver = value
            }
            17 -> SuspendTaskContinuation(17, this.receiver as AmplitudeDestination, captured as sg.a, completion)
            18 -> SuspendTaskContinuation(18, this.receiver as v01.k0_2, captured as i0.z_2, completion)
            19 -> SuspendTaskContinuation(19, this.receiver as Function2<*, *, *>, captured as wb.a0_2, completion)
            20 -> SuspendTaskContinuation(20, this.receiver as Function2<*, *, *>, captured as kotlin.jvm.internal.l0_2, completion)
            21 -> SuspendTaskContinuation(21, this.receiver as Function2<*, *, *>, captured as wb.o_2, completion)
            22 -> SuspendTaskContinuation(captured as Function2<*, *, *>, completion, 22).also {
                it.receiver = value
            }
            23 -> SuspendTaskContinuation(23, this.receiver as xh.d_2, captured as String, completion)
            24 -> SuspendTaskContinuation(24, this.receiver as xi.i0_2, captured as xi.b_2, completion)
            25 -> SuspendTaskContinuation(25, this.receiver as xi.l, captured as yi.j_2, completion)
            26 -> SuspendTaskContinuation(26, this.receiver as ai.b0_2, captured as xi.l, completion)
            27 -> SuspendTaskContinuation(captured as xi.u_2, completion, 27)
            28 -> SuspendTaskContinuation(28, this.receiver as xi.u_2, captured as ActivityRequest, completion)
            else -> SuspendTaskContinuation(29, this.receiver as xi.i0_2, captured as yi.j_2, completion)
        }

    /**
     * p2 must be the completion continuation, and p1 is the value create may store as receiver.
     * The body runs on the new copy, never on this instance, and its final value or the suspension
     * marker is returned to the caller.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = create(p1, p2 as lx.a) as SuspendTaskContinuation
        // For case 24 the body's return value is discarded and the suspension marker is reported
        // instead.
        if (caseIndex == 24) {
            // this body never completes normally
            continuation.invokeSuspend(Unit)
            return mx.a.COROUTINE_SUSPENDED
        }
        return continuation.invokeSuspend(Unit)
    }

    /**
     * Runs one step of the selected body. Result is Unit on the first run and the resumed value
     * afterwards. Each branch either returns a final value or saves its resume point in label and
     * returns the suspension marker.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        // Only cases 27 and 28 read this SUCCESS value.
        val status = yi.k_2.SUCCESS
        val suspended = mx.a.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Loops while a shared AtomicInteger count stays positive. Each pass calls g on
            // actor.d with this continuation, hands what it returns to the callback in actor.c,
            // then decrements the count, and the body returns Unit once the count reaches zero.
            // With a count of 3, three passes run. If a call suspends, label records whether g (1)
            // or the callback (2) is pending.
            0 -> {
                val actor = captured as nm.h_2
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        // A first run with a count of 0 or less makes check throw
                        // IllegalStateException.
                        check(((actor.e as t5.a).b as AtomicInteger).get() > 0)
                    }
                    1 -> {
                        // Resuming after g suspended: the callback was parked in receiver, and the
                        // resumed result goes straight to it.
                        val callback = receiver as Function2<Any?, Any?, Any?>
                        com.bumptech.glide.e_2.O(result)
                        receiver = null
                        label = 2
                        // If the callback returns without suspending, the count is decremented
                        // here, and a nonzero count falls into the loop below for the next pass.
                        if (callback.invoke(result, this) === suspended) return suspended
                        if (((actor.e as t5.a).b as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    2 -> {
                        com.bumptech.glide.e_2.O(result)
                        // Resumed after the callback finished: one decrement for the element just
                        // handled, then the loop continues if the count is still nonzero.
                        if (((actor.e as t5.a).b as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // handle queued elements until the pending count drops to zero
                do {
                    // Called with the scope's coroutineContext at the top of every pass, before g
                    // is called.
                    r00.d0_2.p((actor.b as r00.b0_2).coroutineContext)
                    val callback = actor.c as Function2<Any?, Any?, Any?>
                    val channel = actor.d as t00.e_2
                    // The callback is parked before the call that may suspend, so the label 1
                    // branch can still reach it.
                    receiver = callback
                    label = 1
                    val element = channel.g(this)
                    if (element === suspended) return suspended
                    // Cleared before the callback runs, so the continuation no longer references
                    // it while label is 2.
                    receiver = null
                    label = 2
                    if (callback.invoke(element, this) === suspended) return suspended
                } while (((actor.e as t5.a).b as AtomicInteger).decrementAndGet() != 0)
                return Unit
            }
            // Runs only when the receiver scope passes r00.d0_2.y, pipeline.i is true and
            // pipeline.j is false. It then sets j, calls r00.d0_2.n with pipeline.a.a_2.c, sends a
            // FLUSH message through pipeline.g and clears j. A second start while one is pending
            // therefore returns Unit at once.
            1 -> {
                val pipeline = captured as tg.a
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        // Any failed condition returns Unit without sending anything and leaves j
                        // unchanged.
                        if (!r00.d0_2.y(receiver as r00.b0_2) || !pipeline.i || pipeline.j) return Unit
                        pipeline.j = true

                        val timeout = pipeline.a.a_2.c
                        label = 1
                        if (r00.d0_2.n(timeout, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when n returns without suspending and after resuming at label 1.
                pipeline.g.i(tg.d_2(tg.e_2.FLUSH, null))
                pipeline.j = false
                return Unit
            }
            // The flag in storage.b marks an edit in progress. A nested edit on the same thread
            // throws before doing anything. After the flag is set, every exit path, normal or
            // failing, sets it back to false. For example, if the block throws inside ps0.b_2.k,
            // the catch clears the flag and rethrows, so the next edit on that thread is not
            // rejected.
            2 -> {
                val storage = receiver as ts.b_2
                val threadLocal = storage.b
                val edited: Any? = when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        // Comparing with true means a null flag, as on a thread that never edited,
                        // counts as not editing.
                        if (threadLocal.get() == true) {
                            throw IllegalStateException(
                                "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                                    "This causes deadlocks, and is generally indicative of a code smell.\n" +
                                    "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                            )
                        }

                        // Set before the call so that a nested edit started from inside the block
                        // sees it.
                        threadLocal.set(true)
                        val output = try {
                            val context = storage.c
                            val block = bc.a(captured as Function1<*, *>, null)
                            label = 1
                            ps0.b_2.k(context, block, this)
                        } catch (e: Throwable) {
                            threadLocal.set(false)
                            throw e
                        }
                        // On suspension the flag stays set; the label 1 branch, or its catch on
                        // failure, clears it when the body resumes.
                        if (output === suspended) return suspended
                        output
                    }
                    1 -> try {
                        com.bumptech.glide.e_2.O(result)
                        result
                    } catch (e: Throwable) {
                        threadLocal.set(false)
                        throw e
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // The cast sits inside try, so a result of another type still clears the flag
                // before the ClassCastException escapes.
                val preferences = try {
                    edited as x5.e_2
                } catch (e: Throwable) {
                    threadLocal.set(false)
                    throw e
                }
                threadLocal.set(false)
                // The edited object is the result of the whole body.
                return preferences
            }
            // Builds a flow from the state in receiver, collects it into a collector that wraps
            // the captured function, and finishes with Unit once collect returns, directly or
            // after resuming at label 1.
            3 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val state = receiver as i0.z_2
                        val flow = u00.m.n(h1.h_2.I(com.braze.jetpackcompose.contentcards.b_2(state, 4)))
                        val collector = d61.b_2(captured as Function1<*, *>, 3)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Same shape as case 3, without the u00.m.n wrapper; it uses argument 5 for the source
            // and builds the collector around the captured View.
            4 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val state = receiver as i0.z_2
                        val flow = h1.h_2.I(com.braze.jetpackcompose.contentcards.b_2(state, 5))
                        val collector = a10.f_2(15, captured as View)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Calls remove on sessions.a_2 with the captured object's a_2 as key. When an entry
            // was present, it calls f(null) on its c, sets b to false and calls t(null) on its l;
            // a missing key changes nothing. No result here is checked against the suspension
            // marker, so the first run returns Unit.
            5 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val sessions = receiver as u6.n_2
                        val key = (captured as m6.l).a_2
                        label = 1
                        val removed = sessions.a_2.remove(key) as m6.l?
                        if (removed != null) {
                            removed.c.f(null)
                            removed.b.set(false)
                            removed.l.t(null)
                        }
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Hands a new case-5 body to the session manager's a instead of running it here, and
            // ends with Unit once that call returns.
            6 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val sessionManager = (receiver as SessionWorker).h
                        // Built with no completion and a null receiver, so it relies on being
                        // started through invoke, whose create stores the incoming value as the
                        // session holder that case 5 casts.
                        val block = SuspendTaskContinuation(captured as m6.l, null, 5)
                        label = 1
                        if ((sessionManager as u6.o_2).a(block, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Combines the worker context and two helper objects built from the session and worker
            // into one a4_2 block, passes it to r00.d0_2.m, and returns whatever that yields:
            // directly on the first run, or as the resumed result at label 1.
            7 -> {
                val worker = captured as SessionWorker
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val session = receiver as u6.c0_2
                        val context = worker.a_2
                        val pendingResults = u6.r_2(0, session, worker, null)
                        val safeOutputs = c0.u_2(worker, session, null)
                        label = 1
                        val finalResult = r00.d0_2.m(a4_2(context, safeOutputs, pendingResults, null, 28), this)
                        if (finalResult === suspended) return suspended
                        return finalResult
                    }
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        return result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Calls n0 with false on the manager's g, passing a block built by t2_2 from the
            // database and the captured string array, and returns Unit once that call completes.
            8 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val database = receiver as ub.u_2
                        val manager = database.e
                        val block = t2_2(21, database, captured as Array<String>, null)
                        label = 1
                        if ((manager.g as wb.b_2).n0(false, block, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Returns database.A's result as is, suspension marker included. Label is set first,
            // so a later resume at 1 returns the resumed value unchanged.
            9 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val database = receiver as ub.u_2
                        label = 1
                        return database.A(true, captured as Function2<Any?, Any?, Any?>, this)
                    }
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        return result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Calls onFinished once whichever way the body ends: after tracker.d throws, after a
            // failing resume, after a result that is not a Set, or after success. A suspension
            // defers the call to the resumed run.
            10 -> {
                val onFinished = captured as Function0<*>
                val refreshed: Any? = when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val output = try {
                            val tracker = receiver as ub.p0_2
                            label = 1
                            tracker.d(this)
                        } catch (e: Throwable) {
                            onFinished.invoke()
                            throw e
                        }
                        if (output === suspended) return suspended
                        output
                    }
                    1 -> try {
                        com.bumptech.glide.e_2.O(result)
                        result
                    } catch (e: Throwable) {
                        onFinished.invoke()
                        throw e
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The Set is only type-checked and then discarded; the body's own result is
                    // Unit.
                    refreshed as Set<*>
                } catch (e: Throwable) {
                    onFinished.invoke()
                    throw e
                }
                onFinished.invoke()
                return Unit
            }
            11 -> {
                // closes the resource afterwards, keeping the first failure
                val resource: Closeable?
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val scope = receiver as r00.b0_2
                        val client = captured as uh.g_2
                        // client.h is read before the call and parked in receiver, so the same
                        // object is closed after a resume.
                        resource = client.h
                        try {
                            receiver = resource
                            label = 1
                            if (uh.g_2.a(client, scope, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        resource = receiver as Closeable?
                        try {
                            com.bumptech.glide.e_2.O(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // With no earlier failure, a failure from close becomes the thrown error. With an
                // earlier failure, a close failure is passed to ix.f_2.a together with it, and the
                // earlier one is what gets thrown. A null resource skips closing on both paths.
                if (failure == null) {
                    try {
                        resource?.close()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else if (resource != null) {
                    try {
                        resource.close()
                    } catch (e: Throwable) {
                        ix.f_2.a(failure, e)
                    }
                }
                if (failure != null) throw failure
                return Unit
            }
            // Turns each captured item into a g71.j0_2 of its a and the repository's f.a mapping
            // of its b, wraps the list in f3_2 and passes it to repository.o. An empty list still
            // calls o, with an empty list.
            12 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val repository = receiver as un0.a
                        val items = captured as List<*>
                        label = 1
                        // Cast unchecked, so an element of another type fails only when its a or b
                        // is read inside the lambda.
                        val entries = (items as Iterable<ma0.c_2>).map { item ->
                            val mapped = repository.f.a(item.b) as g71.c_2
                            g71.j0_2(item.a, mapped)
                        }
                        if (repository.o(f3_2(entries), this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Receiver holds the object given to invoke. It is read into a local and cleared
            // before the call, so the continuation no longer references it while suspended.
            13 -> {
                val producer = receiver as t00.s_2
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val flow = captured as v00.e_2
                        receiver = null
                        label = 1
                        if (flow.e(producer, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Same pattern as case 13: the receiver is kept in a local, cleared, then passed to
            // the captured flow's k.
            14 -> {
                val collector = receiver as u00.i_2
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val flow = captured as v00.g_2
                        receiver = null
                        label = 1
                        if (flow.k(collector, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects the flow in receiver into the captured collector and ends with Unit.
            15 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val flow = receiver as u00.h_2
                        val collector = captured as v00.v_2
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Emits the single value given to invoke to the captured collector. The value is read
            // into a local before receiver is cleared, so emit still gets it.
            16 -> {
                val value = receiver
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val collector = captured as u00.i_2
                        receiver = null
                        label = 1
                        if (collector.emit(value, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Passes the captured event through the destination's f.a. A null result drops the
            // event. Otherwise the returned event, which may differ from the original, is queued
            // to pipeline.g as an EVENT message.
            17 -> {
                val destination = receiver as AmplitudeDestination
                val intercepted: Any? = when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val interceptor = destination.f
                        val event = captured as sg.a
                        label = 1
                        val output = interceptor.a(event, this)
                        if (output === suspended) return suspended
                        output
                    }
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                val event = intercepted as sg.a?
                if (event != null) {
                    val pipeline = destination.e
                    pipeline.g.i(tg.d_2(tg.e_2.EVENT, event))
                }
                return Unit
            }
            // Runs only when receiver's r is non-null: it calls j on the captured state with r
            // converted to Int and 0. A null r ends the body at once with Unit.
            18 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val index = (receiver as v01.k0_2).r
                        if (index != null) {
                            val listState = captured as i0.z_2
                            val position = index.toInt()
                            label = 1
                            if (listState.j(position, 0, this) === suspended) return suspended
                        }
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Calls the function in receiver with the captured argument and returns its result as
            // is, suspension marker included; a resume at label 1 returns the resumed value as the
            // body's result.
            19 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        return (receiver as Function2<Any?, Any?, Any?>).invoke(captured as wb.a0_2, this)
                    }
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        return result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Like case 19, but passes field a of the captured holder rather than the holder
            // itself.
            20 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val element = (captured as kotlin.jvm.internal.l0_2).a
                        label = 1
                        return (receiver as Function2<Any?, Any?, Any?>).invoke(element, this)
                    }
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        return result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Same tail call as case 19, with the captured wb.o_2 as argument.
            21 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        return (receiver as Function2<Any?, Any?, Any?>).invoke(captured as wb.o_2, this)
                    }
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        return result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Applies the captured transform to the preferences in receiver. It then sets the
            // AtomicBoolean reached through the result's b.b to true and returns the result. A
            // result that is not x5.a fails the second cast.
            22 -> {
                val transformed: Any? = when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val preferences = receiver as x5.e_2
                        val transform = captured as Function2<Any?, Any?, Any?>
                        label = 1
                        val output = transform.invoke(preferences, this)
                        if (output === suspended) return suspended
                        output
                    }
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                val edit = transformed as x5.e_2
                (((edit as x5.a).b).b as AtomicBoolean).set(true)
                return edit
            }
            // Reads the value held in receiver's l, casts it to rj.e_2, and calls b on it with the
            // captured text, returning Unit when that completes.
            23 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val value = ((receiver as xh.d_2).l as ix.m).value as rj.e_2
                        val text = captured as String
                        label = 1
                        if (value.b(text, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }
            // Collects receiver's j into a collector built around the captured object. Collect's
            // return value is ignored and the suspension marker is returned regardless. A later
            // resume at label 1 throws whatever y0.a.c returns for result.
            24 -> {
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    throw y0.a.c(result)
                }
                com.bumptech.glide.e_2.O(result)
                val flow = (receiver as xi.i0_2).j
                val collector = a10.f_2(18, captured as xi.b_2)
                label = 1
                flow.collect(collector, this)
                return suspended
            }
            // Stores the captured type in the log's d before calling xi.l.b, so b runs with the
            // new value.
            25 -> {
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val log = receiver as xi.l
                        log.d = captured as yi.j_2
                        label = 1
                        if (xi.l.b(log, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Adds an entry at index 0 of the log's event list, so the newest comes first.
            // Ordinals 0 and 1 build the entry here, with the id taken from log.g and g then
            // incremented. Ordinals 2 and 3 delegate to xi.l.a. Any other ordinal adds nothing
            // here but still calls xi.l.b.
            26 -> {
                val update = receiver as ai.b0_2
                val log = captured as xi.l
                val resources = log.a_2
                val events = log.c
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val type = update.a
                        val request = update.c
                        when (type.ordinal) {
                            0 -> {
                                val id = log.g
                                val timestamp = request.j.time
                                val userId = request.d
                                val detailTitle = resources.e(org.quasania.android.R.string.seldevel_debugger_event_details_properties_title)
                                val profileProperties = request.c
                                // Null properties still give one detail section, holding a null
                                // list.
                                val propertiesList = if (profileProperties != null) xi.l.c(profileProperties) else null
                                val details = listOf(yi.c_2(detailTitle, propertiesList))
                                events.add(0, yi.b_2(id, yi.j_2.USER_PROFILE, timestamp, userId, details, true))
                                log.g++
                            }
                            1 -> {
                                val id = log.g
                                val timestamp = request.j.time
                                val groupId = request.h
                                // A null group id falls back to the generic group-update title
                                // string.
                                val title = groupId
                                    ?: resources.e(org.quasania.android.R.string.seldevel_debugger_event_type_group_update_title)
                                val detailTitle =
                                    resources.e(org.quasania.android.R.string.seldevel_debugger_event_details_properties_title)
                                val groupProperties = request.i
                                val propertiesList = if (groupProperties != null) xi.l.c(groupProperties) else null
                                val details = listOf(yi.c_2(detailTitle, propertiesList))
                                events.add(0, yi.b_2(id, yi.j_2.GROUP_UPDATE, timestamp, title, details, true))
                                log.g++
                            }
                            2 -> xi.l.a(log, request)
                            3 -> xi.l.a(log, request)
                        }
                        // Entries built here are added with f true. Only when the list holds
                        // exactly one entry is that entry's f cleared; after later adds the size
                        // exceeds 1 and earlier flags are left alone.
                        if (events.size == 1) {
                            (events.first() as yi.b_2).f = false
                        }
                        label = 1
                        if (xi.l.b(log, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Sets the debugger's e to ERROR when b.a reports false and to SUCCESS otherwise, then
            // calls f. Label 2 marks the resume after f and returns Unit.
            27 -> {
                val debugger = captured as xi.u_2
                val target: xi.u_2
                val available: Any?
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val check = debugger.b
                        // The parked object is the captured debugger itself, so target always
                        // equals debugger.
                        receiver = debugger
                        label = 1
                        available = check.a(this)
                        if (available === suspended) return suspended
                        target = debugger
                    }
                    1 -> {
                        target = receiver as xi.u_2
                        com.bumptech.glide.e_2.O(result)
                        available = result
                    }
                    2 -> {
                        com.bumptech.glide.e_2.O(result)
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                // A result that is not a Boolean fails this cast with ClassCastException.
                target.e = if (!(available as Boolean)) yi.k_2.ERROR else status
                receiver = null
                label = 2
                if (debugger.f() === suspended) return suspended
                return Unit
            }
            // Updates the debugger from one activity request and then calls f once. An empty d
            // becomes null and h is copied. Each event with a recognised name then changes n or
            // the experiences map, and events with other names are skipped.
            28 -> {
                val request = captured as ActivityRequest
                val debugger = receiver as xi.u_2
                val resources = debugger.c
                val experiences = debugger.q
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        // After this line o is never the empty string; an empty d is stored as
                        // null.
                        debugger.o = request.d.ifEmpty { null }
                        debugger.p = request.h
                        val events = request.b
                        if (events != null) {
                            for (event in events as Iterable<EventRequest>) {
                                val name = event.a
                                val attributes = event.c
                                // A screen-view event only sets n to SUCCESS.
                                if (name == "seldevel:screen_view") {
                                    debugger.n = status
                                } else if (name == "seldevel:v2:experience_started") {
                                    // if a flow started, add it to the list of active flows
                                    val experienceId = attributes["experienceId"] as String
                                    // experienceId and experienceName must both be present
                                    // Strings; a missing one makes its cast throw, which aborts
                                    // the rest of the request.
                                    val formatArgs = arrayOfNulls<Any>(1)
                                    formatArgs[0] = attributes["experienceName"] as String
                                    val statusString = resources.f(
                                        org.quasania.android.R.string.seldevel_debugger_status_experience_name,
                                        *formatArgs
                                    )
                                    // frameId may be absent and is then stored as null.
                                    val frameId = attributes["frameId"] as String?
                                    experiences[experienceId] = xi.m(statusString, frameId)
                                } else if (name == "seldevel:v2:step_seen") {
                                    // if a step was seen, update the flow on the active flows list
                                    val experienceId = attributes["experienceId"] as String
                                    val formatArgs = arrayOfNulls<Any>(2)
                                    // stepIndex is a comma-separated string, and both ends are
                                    // shifted by one. For example, "2,4" yields 3 and 5, and a
                                    // single "0" yields 1 and 1. A non-numeric part makes toInt
                                    // throw NumberFormatException.
                                    val indices = (attributes["stepIndex"] as String).split(",")
                                    val firstStepIndex = indices.first().toInt() + 1
                                    val lastStepIndex = indices.last().toInt() + 1
                                    formatArgs[0] = firstStepIndex
                                    formatArgs[1] = lastStepIndex
                                    val statusString = resources.f(
                                        org.quasania.android.R.string.seldevel_debugger_status_experience_step,
                                        *formatArgs
                                    )
                                    // A step for an experience that is not in the map is ignored.
                                    experiences[experienceId]?.c = statusString
                                } else if (name == "seldevel:v2:experience_completed" ||
                                    name == "seldevel:v2:experience_dismissed"
                                ) {
                                    // if the flow ended remove it from the active flows list
                                    val experienceId = attributes["experienceId"] as String
                                    // Removing an id that is not in the map changes nothing.
                                    experiences.remove(experienceId)
                                }
                            }
                        }

                        label = 1
                        if (debugger.f() === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Used for caseIndex 29. It calls l on the view model's p with the captured type,
                // then runs a new case-25 body through r00.d0_2.L with b10.d_2.b. That body uses
                // the log currently held in c, so the log's d is set to the same type.
                val type = captured as yi.j_2
                val viewModel = receiver as xi.i0_2
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val selectedType = viewModel.p
                        label = 1
                        // l's result is not checked, so execution continues straight to the step
                        // below even though label is already 1.
                        selectedType.l(type)
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    2 -> {
                        com.bumptech.glide.e_2.O(result)
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }

                val log = (viewModel.c as ix.m).value as xi.l
                label = 2
                // The case-25 body is built with no completion; this continuation is passed
                // separately, and resuming it at label 2 returns Unit.
                val output = r00.d0_2.L(b10.d_2.b, SuspendTaskContinuation(25, log, type, null), this)
                if (output === suspended) return suspended
                return Unit
            }
        }
    }
}
