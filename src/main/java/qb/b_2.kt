/*
 * Exposes calls on the wrapped b0_2 as ListenableFuture results. Each method passes a single call
 * on a_2 as a lambda through the same d0_2.f(d0_2.c(o0_2.a), null, ..., 3) chain and gives the
 * result to pb.a.m.
 */
package qb

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import app.android.context.b0_2
import r00.d0_2
import r00.o0_2
import app.measurement.d_2
import app.measurement.e_2
import app.measurement.f_2

class b_2(
    mMeasurementManager: b0_2
) {
    /**
     * Holds the constructor argument, which every method's lambda reads.
     */
    val a_2: b0_2 = mMeasurementManager

    fun c(
        attributionSource: Uri,
        event: InputEvent?
    ): ListenableFuture<*> =
        pb.a.m(
            d0_2.f(d0_2.c(o0_2.a), null, {
                // Runs only when the chain invokes the lambda. event may be null and is passed
                // through unchanged.
                a_2.registerSource(
                    attributionSource,
                    event
                )
            }, 3)
        )

    fun e(trigger: Uri): ListenableFuture<*> =
        pb.a.m(d0_2.f(d0_2.c(o0_2.a), null, { a_2.registerTrigger(trigger) }, 3))

    fun d(
        request: d_2
    ): ListenableFuture<*> =
        pb.a.m(d0_2.f(d0_2.c(o0_2.a), null, { a_2.v(request) }, 3))

    fun f(
        request: e_2
    ): ListenableFuture<*> =
        pb.a.m(d0_2.f(d0_2.c(o0_2.a), null, { a_2.x(request) }, 3))

    fun b(): ListenableFuture<*> =
        pb.a.m(d0_2.f(d0_2.c(o0_2.a), null, { a_2.r() }, 3))

    /**
     * Forwards the rb.a request unchanged to a_2.q.
     */
    fun a(
        deletionRequest: rb.a
    ): ListenableFuture<*> =
        pb.a.m(d0_2.f(d0_2.c(o0_2.a), null, { a_2.q(deletionRequest) }, 3))

    fun g(
        request: f_2
    ): ListenableFuture<*> =
        pb.a.m(d0_2.f(d0_2.c(o0_2.a), null, { a_2.y(request) }, 3))
}
