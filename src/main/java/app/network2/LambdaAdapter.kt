/*
 * Adapts one target object to several callback interfaces. The function-style methods cast the
 * target to a Kotlin function of matching arity. The e method instead treats the target as a
 * NetworkClientHolder and streams a download. Only the method the caller invokes decides which
 * cast happens, so a target of the wrong shape throws ClassCastException at call time.
 */
package app.network2

import app.dispatch2.j0_2
import app.dispatch2.k0_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException

internal class LambdaAdapter(
    private val kind: Int,
    private val target: Any,
) : kw.m<Any, Any?>,
    kw.b_2<Any, Any, Any?>,
    fw.n_2<Any?>,
    kw.e_2<Any>,
    kw.n_2<Any> {
    // Every kind wraps a Kotlin function; the kind only decides the type of its result
    override fun apply(value: Any): Any? {
        return (target as (Any) -> Any?)(value)
    }

    override fun accept(value: Any) {
        (target as (Any) -> Any?)(value)
    }

    override fun test(value: Any): Boolean {
        return (target as (Any) -> Boolean)(value)
    }

    override fun apply(first: Any, second: Any): Any? {
        return (target as (Any, Any) -> Any?)(first, second)
    }

    // Downloads a sample file and emits the running byte count for at most ten seconds
    override fun e(emitter: tw.e_2<Any?>) {
        val checker = target as NetworkClientHolder
        try {
            val builder = j0_2(0)
            builder.I("https://media-cdn.example/audio/speed-test.mp3")
            val request = k0_2(builder)
            val response = FirebasePerfOkHttpClient.execute(checker.client.b(request))
            if (response.q) {
                val stream = response.g.T0().Z0()
                val buffer = ByteArray(8192)
                val startTime = System.currentTimeMillis()
                var totalBytes = 0L
                try {
                // The do-while reads at least once. It stops at end of stream or once ten seconds
                // have passed since startTime.
                do {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    totalBytes += read.toLong()
                    // Emits the running total, not the chunk size: reads of 8192 then 4000 bytes
                    // emit 8192 then 12192.
                    emitter.onNext(totalBytes)
                } while (System.currentTimeMillis() - startTime < 10000L)
                } finally {
                    // The stream is closed before onComplete, and also when read throws; that
                    // exception then reaches the outer catch.
                    stream.close()
                }
                emitter.onComplete()
                return
            }
            // An unsuccessful response is closed and becomes an IOException whose message includes
            // the response's text.
            response.close()
            val error = IOException("Unexpected code $response")
            if (!emitter.a(error)) {
                l20.g_2.Y(error)
                return
            }
        } catch (e: Exception) {
            // Exceptions from the request, reading or closing end here. They go to l20.g_2.Y only
            // when both emitter.b() and emitter.a(e) return false.
            if (!emitter.b() && !emitter.a(e)) {
                l20.g_2.Y(e)
            }
        }
    }
}
