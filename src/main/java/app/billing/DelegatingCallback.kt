/*
 * Adapts one object to many callback interfaces. The constructors choose kind and target, and each
 * method casts target to the one type it works with, so calling a method on an instance built for
 * another purpose throws ClassCastException. Only the Int constructor, g and accept branch on
 * kind; the other methods ignore it. For billing, a BillingManager target receives connection
 * states through emitIdle and onBillingResult, and onLaunchResult finishes an emitter held as
 * target. createSnapshot and buildPages both read state inside a w1.r_2 snapshot scope that is
 * restored in finally.
 */
package app.billing

import android.content.Context
import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.messaging.x_2
import app.playback.session.c0_2
import app.quavevia.continuation.z_2
import app.cache2.e6_2
import app.cache2.t6_2
import app.cache.koin.LoadType
import app.cache.koin.c3
import app.cache.koin.g3_2
import app.cache.koin.i3_2
import app.cache.koin.k1_2
import app.cache.koin.q1_2
import app.cache.koin.x0_2
import app.cache.koin.y2_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Objects
import java.util.Optional
import app.lambdas.t0_2
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.j0_2
import app.notification.internal.b0_2
import app.util4.a0_2
import app.util4.y_2
import app.view2.a2_2
import app.view2.x1_2

class DelegatingCallback(
    val kind: Int,
    var target: Any?
) : i71.l, ib.u_2, jm.b_2, ln.k_2, ez.m, y_2, gc.b_2, hc.f_2, dl.c_2, ms.e_2, y4.t_2, z4.m {

    /**
     * Kinds 8 and 21 leave target null, 18 gets jl.o_2(500L), and any other kind wraps this in
     * x_2. For example, DelegatingCallback(3) ends with target x_2(this).
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            8 -> target = null

            18 -> {
                target = jl.o_2(500L)
            }
            21 -> Unit
            else -> target = x_2(this)
        }
    }

    /**
     * Built with kind 6; only field e of the new x0_2 is kept as target.
     */
    constructor(config: au.s_2, remoteMediator: t6_2?, pagingSourceFactory: e6_2) :
        this(6, x0_2(q1_2(pagingSourceFactory, null, 0), config, remoteMediator).e)

    /**
     * The listener is stored as target before kr.b_2 wrapping this is registered with the SDK.
     */
    constructor(sdk: AppMeasurementSdk, listener: im.e_2) : this(28, listener) {
        sdk.a(kr.b_2(1, this))
    }

    constructor(openHelper: hc.d_2) : this(16, openHelper)

    /**
     * Target is assigned in the body because o8.t_2 needs this, which is not usable inside the
     * delegation call.
     */
    constructor(flag: Boolean) : this(7, null) {
        target = o8.t_2(this, flag)
    }

    constructor(pageFetcherSnapshot: k1_2) : this(5, pageFetcherSnapshot)

    companion object {
        @JvmStatic
        fun createSnapshot(callback: DelegatingCallback, i: Int): t0_2 {
            val state = callback.target as z_2
            val snapshot = w1.r_2.e()
            val readObserver = snapshot?.e()
            val previous = w1.r_2.h(snapshot)
            val layoutInfo = try {
                state.f.value as i0.p_2
            } finally {
                w1.r_2.k(snapshot, previous, readObserver)
            }
            return state.q.a(i, layoutInfo.j, state.d, he0.b_2(i, layoutInfo))
        }
    }

    override fun l(): Boolean = true

    override fun i(controller: a0_2) {
        (target as j61.b_2).b()
    }

    override fun t(): String {
        return (target as jc.e_2).b
    }

    override fun get(): Any {
        val context = (target as ge.i_2).b as Context
        val first = b0_2(8)
        val second = mp.c_2(7)
        return ev.c_2(context, first, second, 21)
    }

    /**
     * Copies the whole stream into file through a 64 KiB array borrowed from the pool. Returns
     * true only when every read was written and the first close succeeded. An IOException is
     * logged when StreamEncoder debug logging is enabled, and false is returned. On every path,
     * finally returns the array to the pool and closes output again, ignoring errors. input is
     * read to its end but not closed here.
     */
    override fun h(o: Any?, file: File, options: dl.i_2): Boolean {
        val input = o as InputStream
        val arrayPool = target as a20.r_2
        val buffer = arrayPool.h(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                    // noop
                }
            }
            arrayPool.n(buffer)
        }
        return success
    }

    /**
     * Kind 20 passes target's g(path) result and the value to o1's c and returns its result. Every
     * other kind reports nodes. With a non-empty path and change.f() true, only the single node
     * from change.d() is reported; otherwise each entry of change.e() is. Each node goes to
     * tracker.p and its js.p_2.n form goes to the listener, and null is returned.
     */
    override fun g(path: js.e_2, o: Any?, o1: Any?): Any? {
        when (kind) {
            20 -> {
                val value = o as qs.s_2
                return (o1 as js.a).c((target as js.e_2).g(path), value)
            }

            else -> {
                val change = o as js.k_2
                val tracker = target as js.p_2
                val listener = tracker.f as js.g_2
                if (!path.isEmpty() && change.f()) {
                    val node = change.d().a
                    val normalized = js.p_2.n(node)
                    tracker.p(node)
                    listener.b(normalized)
                } else {
                    for (entry in change.e() as ArrayList<ns.i_2>) {
                        val node = entry.a
                        val normalized = js.p_2.n(node)
                        tracker.p(node)
                        listener.b(normalized)
                    }
                }
                return null
            }
        }
    }

    /**
     * When the insets equal the stored layout.n, nothing changes; Objects.equals also covers a
     * null stored value. Otherwise the insets are stored and o is set to whether insets.d() is
     * positive. Drawing stays enabled when o is true or a background exists, and a layout is
     * requested. Insets are always returned unchanged.
     */
    override fun K(view: View, insets: a2_2): a2_2 {
        val impl: x1_2 = insets.a
        val layout = target as CoordinatorLayout
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            val hasTopInset = insets.d() > 0
            layout.o = hasTopInset
            layout.setWillNotDraw(!hasTopInset && layout.background == null)

            if (!impl.s()) {
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as k4.d_2).a_2 != null && impl.s()) break
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * A null result from the wrapped i71.l becomes Optional.empty() rather than a null return.
     */
    override fun b(o: Any?): Any? {
        val row = o as a20.r0_2
        return Optional.ofNullable((target as i71.l).b(row))
    }

    /**
     * Sets flag a on the h0_2 target only when classId equals vy.x_2.b; null is returned in every
     * case.
     */
    override fun o(classId: lz.b_2, source: ry.a): ez.k_2? {
        if (classId == vy.x_2.b) {
            (target as h0_2).a = true
        }
        return null
    }

    /**
     * Kinds 10, 11 and 12 each write into a fresh Parcel the same interface token, an io.f_2
     * callback around completionSource, the request and identical options, then send it through
     * proxy.l. They differ only in callback mode (0, 2, 1), request type and code (6, 10, 1). Any
     * other kind uses a ko.c_2 callback, writes request.l as a string instead of the whole
     * request, and sends with code 2. completionSource is handed only to the callback; nothing is
     * returned.
     */
    override fun accept(o: Any?, o1: Any?) {
        val completionSource = o1 as ep.g_2
        when (kind) {
            10 -> {
                val request = target as ho.f_2
                val client = o as io.e_2
                val callback = io.f_2(0, completionSource)
                val service = client.o() as io.d_2
                val options = kn.f_2.g(kn.g_2(-1, -1, 0, true))
                val proxy = service as io.b_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                parcel.writeStrongBinder(callback)
                so.a.b(parcel, request)
                so.a.b(parcel, options)
                proxy.l(parcel, 6)
            }
            11 -> {
                val request = target as ho.t_2
                val client = o as io.e_2
                val callback = io.f_2(2, completionSource)
                val service = client.o() as io.d_2
                val options = kn.f_2.g(kn.g_2(-1, -1, 0, true))
                val proxy = service as io.b_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                parcel.writeStrongBinder(callback)
                so.a.b(parcel, request)
                so.a.b(parcel, options)
                proxy.l(parcel, 10)
            }

            12 -> {
                val request = target as GetCredentialRequest
                val client = o as io.e_2
                val callback = io.f_2(1, completionSource)
                val service = client.o() as io.d_2
                val options = kn.f_2.g(kn.g_2(-1, -1, 0, true))
                val proxy = service as io.b_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                parcel.writeStrongBinder(callback)
                so.a.b(parcel, request)
                so.a.b(parcel, options)
                proxy.l(parcel, 1)
            }

            else -> {
                val request = target as ko.b_2
                val client = o as ko.d_2
                val callback = ko.c_2(request, completionSource)
                val service: com.google.android.gms.internal.cast.a = client.o() as ko.l
                val options = kn.f_2.g(kn.g_2(-1, -1, 0, true))
                val value = request.l
                val parcel = service.l()
                parcel.writeStrongBinder(callback)
                parcel.writeString(value)
                ko.g_2.b(parcel, options)
                service.p(parcel, 2)
            }
        }
    }

    /**
     * With no databaseName the helper is in-memory, so only ":memory:" is accepted. Otherwise the
     * full names or their last path segments must match. For example, databaseName "dir/main.db"
     * accepts "main.db", but "other.db" throws IllegalArgumentException.
     */
    override fun f(fileName: String): gc.a {
        val openHelper = target as hc.d_2
        val databaseName = openHelper.databaseName
        if (databaseName == null) {
            require(fileName == ":memory:") {
                "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
            }
        } else {
            require(databaseName == fileName || databaseName.substringAfterLast('/') == fileName.substringAfterLast('/')) {
                "This driver is configured to open a database named '${openHelper.databaseName}' but '$fileName' was requested."
            }
        }
        return jc.a(openHelper.r0())
    }

    /**
     * REFRESH or any other load type fails the require with IllegalArgumentException before
     * anything is sent to the x_2 target.
     */
    fun resetLoad(loadType: LoadType, viewportHint: i3_2) {
        require(loadType == LoadType.PREPEND || loadType == LoadType.APPEND) { "invalid load type for reset: $loadType" }
        (target as x_2).C(null, e11.e_2(16, loadType, viewportHint))
    }

    /**
     * The hint goes to the x_2 held by the snapshot's hint handler, together with a c0_2 that
     * carries it. The first argument is the hint cast to g3_2 when it is one, and null otherwise.
     */
    override fun d(viewportHint: i3_2) {
        val snapshot = target as k1_2
        val hintHandler = snapshot.h
        (hintHandler.target as x_2).C(viewportHint as? g3_2, c0_2(3, viewportHint))
    }

    /**
     * Binds from index 1 up, skipping slot 0. The code in d picks which array supplies the value,
     * and any code outside 1 to 5 leaves that index unbound. For example, d = [0, 2, 5] binds f[1]
     * at index 1 and calls n(2). Codes 3 and 4 assert non-null, so a null value there throws
     * NullPointerException.
     */
    override fun y(statement: hc.e_2) {
        val boundStatement = target as jc.e_2
        for (i in 1 until boundStatement.d.size) {
            when (boundStatement.d[i]) {
                1 -> statement.g(i, boundStatement.e[i])
                2 -> statement.m(boundStatement.f[i], i)
                3 -> statement.D(i, boundStatement.g[i]!!)
                4 -> statement.i(boundStatement.h[i]!!, i)
                5 -> statement.n(i)
            }
        }
    }

    /**
     * Only when behavior.v(view) is true is the view shifted by its full width and made
     * transparent, returning true. The shift is negative for direction 0 in a right-to-left layout
     * or direction 1 in a left-to-right one. For example, direction 0 with left-to-right moves the
     * view right by its width.
     */
    override fun a(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.v(view)) {
            val isRtl = view.layoutDirection == 1
            val swipeDirection = behavior.d
            val offset =
                if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) -view.width
                else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0f
            return true
        }
        return false
    }

    /**
     * Response code 0 completes the emitter. Any other code is logged and fails the emitter with
     * an Exception carrying message c, so exactly one terminal call is made.
     */
    fun onLaunchResult(billingResult: dh.g_2) {
        val emitter = target as pw.f_2

        if (billingResult.a != 0) {
            timber.log.Timber.d("Launch external link failed: ${billingResult.c}")
            emitter.onError(Exception(billingResult.c))
            return
        }

        timber.log.Timber.d("Launch external link successful")
        emitter.onComplete()
    }

    /**
     * Resets the BillingManager target's state, so its next connect sees BillingIdle and takes the
     * branch that pushes BillingConnecting.
     */
    fun emitIdle() {
        val manager = target as BillingManager
        manager.stateSubject.onNext(BillingIdle)
    }

    /**
     * Maps the response code onto the manager's state: 0 gives BillingConnected and 3 gives
     * BillingUnavailable. Any other code, for example 6, gives BillingIdle, so the next connect
     * begins again.
     */
    fun onBillingResult(p0: dh.g_2) {
        val manager = target as BillingManager
        when (p0.a) {
            0 -> manager.stateSubject.onNext(BillingConnected)
            3 -> manager.stateSubject.onNext(BillingUnavailable)
            else -> manager.stateSubject.onNext(BillingIdle)
        }
    }

    suspend fun awaitWithRetry(i: Int, function: Function1<Any?, Any?>) {
        try {
            // Runs a c3 built from this instance, i and function through r00.d0_2.m; the !== test
            // below compares identity, not equality.
            r00.d0_2.m(c3(this, i, function, null))
        } catch (e: y2_2) {
            // Only aborts raised by this instance are swallowed
            if (e.a !== this) {
                throw e
            }
        }
    }

    /**
     * Reads layout info in the same restored snapshot scope as createSnapshot, taking state.c when
     * state.b is set and state.e otherwise; a null result gives an empty list. Each entry of k(i)
     * must be a Pair of a Number and an x3.a, and it produces one page. All pages share one
     * counter starting at 1 and the full key list.
     */
    fun buildPages(i: Int): ArrayList<Any?> {
        val pages = ArrayList<Any?>()
        val state = target as j0.s_2
        val snapshot = w1.r_2.e()
        val readObserver = snapshot?.e()
        val previous = w1.r_2.h(snapshot)
        try {
            val layoutInfo = if (state.b) state.c else state.e.value as j0.k_2?
            if (layoutInfo != null) {
                val counter = j0_2(0)
                counter.a = 1
                val loadKeys = layoutInfo.k.invoke(i) as List<*>
                for (pageNumber in 0 until loadKeys.size) {
                    val (pageEventIndex, page) = loadKeys[pageNumber] as Pair<*, *>
                    pages.add(
                        state.o.a(
                            (pageEventIndex as Number).toInt(),
                            (page as x3.a).a,
                            false,
                            b21.f_2(
                                null,
                                counter,
                                loadKeys,
                                i,
                                layoutInfo
                            )
                        )
                    )
                }
            }
        } finally {
            w1.r_2.k(snapshot, previous, readObserver)
        }
        return pages
    }
}
