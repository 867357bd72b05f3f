/*
 * Packs an int kind, an int index and a payload into one object that implements several callback
 * interfaces. Each method reads the payload as the type its branch expects. The view handler
 * passes index to a side sheet behavior. b either recomputes a controller's state from a new
 * layout or list, or sends a command and attaches a result callback. accept either emits and
 * advances a counter or delivers a library result to a callback. invoke calls a listener with
 * index, and apply writes a keyed value through a preferences editor.
 */
package app.media2

import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.view.View
import app.collections.ResultFunction
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.jvm.internal.j0_2
import l8.l0_2
import l8.z0_2
import app.util2.h_2
import app.util2.l
import app.support3.b1_2
import app.util4.d1_2
import app.util4.r1_2
import app.util4.s3_2
import app.util4.u0_2
import app.util4.u3_2
import app.util4.v_2
import app.util4.y_2
import xq.e2_2
import xq.n0_2
import z4.m

class MediaSessionAction : m, io.reactivex.rxjava3.functions.Function<Any?, Any?>, kw.e_2<Any?>, l<Any?>, d1_2, h_2<Any?> {
    @JvmField val kind: Int
    @JvmField val index: Int
    @JvmField val payload: Any?

    constructor(index: Int, command: s3_2?, bundle: Bundle?) {
        // This constructor fixes kind at 7, so b takes its else branch and reads payload as the
        // command.
        kind = 7
        this.index = index
        payload = command
    }

    constructor(index: Int, payload: e2_2?, kind: Int) {
        this.kind = kind
        this.index = index
        this.payload = payload
    }

    constructor(payload: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.index = index
    }

    /**
     * The payload must be a SideSheetBehavior, and the method returns true after calling v with
     * index.
     */
    override fun a(view: View?): Boolean {
        (payload as SideSheetBehavior<*>).let { behavior ->
            behavior.v(index)
        }
        return true
    }

    override fun b(controller: u0_2) {
        when (kind) {
            5 -> {
                val instance = controller.a_2
                val layout = payload as n0_2
                // Nothing is changed unless controller.k() returns true.
                if (controller.k()) {
                    // The old u and v are kept so the listener is told only when the recomputed u
                    // differs.
                    val previousU = controller.u
                    val previousV = controller.v
                    controller.t = n0_2.N(layout)
                    // u is derived from the new layout together with s, w, z and I, and v is then
                    // derived from u, so u must be set before v.
                    controller.u = u0_2.q1(layout, controller.s, controller.w, controller.z, controller.I)
                    controller.v = u0_2.p1(controller.u, controller.s, controller.I, controller.w, controller.z,
                        controller.Z0())
                    val unchanged = controller.u.equals(previousU)
                    controller.v.equals(previousV)
                    // Must run on the looper of the owning instance
                    pp0.d_2.A(Looper.myLooper() === instance.e.looper)
                    val listener = instance.d
                    val future = y_2.k()
                    if (!unchanged) {
                        listener.j()
                    }
                    // t1 gets the index and the new future whether or not anything changed.
                    controller.t1(index, future)
                }
            }
            6 -> {
                val instance = controller.a_2
                val list = payload as List<*>
                if (controller.k()) {
                    val previousU = controller.u
                    val previousV = controller.v
                    // These are the same steps as kind 5, but the list replaces s and the current
                    // t is reused.
                    controller.s = n0_2.N(list)
                    controller.u = u0_2.q1(controller.t, list, controller.w, controller.z, controller.I)
                    controller.v = u0_2.p1(controller.u, list, controller.I, controller.w, controller.z,
                        controller.Z0())
                    val unchanged = controller.u.equals(previousU)
                    controller.v.equals(previousV)
                    pp0.d_2.A(Looper.myLooper() === instance.e.looper)
                    val listener = instance.d
                    val future = y_2.k()
                    if (!unchanged) {
                        listener.j()
                    }
                    controller.t1(index, future)
                }
            }
            else -> {
                // Any kind other than 5 or 6, including 7 from the first constructor, comes here
                // with payload as the command.
                val command = payload as s3_2
                val instance = controller.a_2
                if (controller.k()) {
                    pp0.d_2.A(Looper.myLooper() === instance.e.looper)
                    val future = instance.d.e(command)
                    // A ResultFunction of kind 5 carrying the controller, this future and index is
                    // registered through future.d.
                    future.d(
                        ResultFunction(
                            target = controller,
                            receiver = future,
                            index = index,
                            kind = 5
                        ), dr.c0_2.INSTANCE
                    )
                }
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            2 -> {
                // Emits the current counter value and then advances it by index. With a start of
                // 10 and index 3, successive calls emit 10, 13 and 16.
                val start = payload as j0_2
                (o as fw.f_2<Any?>).onNext(start.a)
                start.a += index
            }
            else -> {
                val result = payload as r1_2
                val future: Future<*> = o as ListenableFuture<*>
                // A cancelled future becomes an error result built from u3_2 with 1, and a failed
                // or interrupted future uses -1. Both are stamped with the current elapsed
                // realtime.
                val library: v_2? = try {
                    (future.get() as v_2?).also { pp0.d_2.v(it, "LibraryResult must not be null") }
                } catch (ex: CancellationException) {
                    o8.a.n("MediaSessionStub", "Library operation cancelled", ex)
                    val error = u3_2(1, Bundle.EMPTY, "no error message provided")
                    v_2(error.a, SystemClock.elapsedRealtime(), null, error, null, 4)
                } catch (ex: ExecutionException) {
                    o8.a.n("MediaSessionStub", "Library operation failed", ex)
                    val error = u3_2(-1, Bundle.EMPTY, "no error message provided")
                    v_2(error.a, SystemClock.elapsedRealtime(), null, error, null, 4)
                } catch (ex: InterruptedException) {
                    o8.a.n("MediaSessionStub", "Library operation failed", ex)
                    val error = u3_2(-1, Bundle.EMPTY, "no error message provided")
                    v_2(error.a, SystemClock.elapsedRealtime(), null, error, null, 4)
                }
                // A RemoteException while delivering the result is logged and swallowed, so this
                // step does not throw.
                try {
                    val callback = result.d
                    callback.g(index, library)
                } catch (ex: RemoteException) {
                    o8.a.n("MediaSessionStub", "Failed to send result to browser $result", ex)
                }
            }
        }
    }

    override fun invoke(o: Any?) {
        when (kind) {
            // Kind 3 passes info.a and index to D, and every other kind passes index and the l0_2
            // payload to V.
            3 -> {
                val info = payload as b1_2
                (o as z0_2).D(info.a, index)
            }
            else -> {
                val value = payload as l0_2
                (o as z0_2).V(index, value)
            }
        }
    }

    /**
     * apply ignores kind, so payload must be a String and o an x5.e_2 whichever constructor was
     * used.
     */
    override fun apply(o: Any?): Any? {
        val string = payload as String
        val preferences = o as x5.e_2
        val editor = preferences.d()
        // The string is converted by ps0.a.t into the key stored under index.
        val key = ps0.a.t(string)
        editor.i(index, key)
        // Single.just takes the value of editor.e() eagerly, when apply runs rather than on
        // subscription.
        return io.reactivex.rxjava3.core.Single.just(editor.e())
    }
}
