/*
 * Packs several unrelated roles into one class: each constructor fixes a kind in a_2 and gives the
 * slots c, d, e and the integer b their own meaning for that role. For kind 11 the slots form a
 * growable stack, with d holding visited elements, e their indices or name positions and b the top
 * depth, which toString renders as a "$"-rooted path. Kind 7 migrates legacy storage and records a
 * version in shared preferences, kind 6 holds navigation entry state, kind 12 reference-counts a
 * handler thread, and kind 0 is the messenger client that the synchronized companion factory f
 * creates once. The other methods cast the slots to the types their role expects, so each must be
 * called only on an instance built for that role, or the cast fails.
 */
package `in`

import app.dispatch2.j0_2
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.SparseIntArray
import com.google.android.gms.internal.cast.b2_2
import com.google.android.gms.internal.cast.h1_2
import com.google.android.gms.internal.cast.w_2
import com.google.android.gms.internal.cast.y1_2
import com.google.android.gms.internal.measurement.cc_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.wg_2
import com.google.android.gms.internal.measurement.yd_2
import com.google.android.gms.internal.play_billing.t_2
import com.google.common.util.concurrent.ListenableFuture
import dr.a1_2
import dr.c0_2
import dr.i0_2
import dr.l0_2
import dr.y_2
import ep.o_2
import app.serialization.config.q_2
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeoutException

class l : ep.d_2<Any?>, y_2<Any?>, i0_2<Any?> {
    /**
     * Role selector set by every constructor; toString prints a path only for 11, and onSuccess
     * takes its registration branch only for 2, with any other value taking the retry branch.
     */
    @JvmField
    val a_2: Int

    /**
     * Monitor for the reference count in c() when built with kind 12, the application context for
     * the messenger client, and the storage owner for kind 7.
     */
    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    /**
     * Integer slot whose meaning depends on the role: top index of the path stack (-1 when empty),
     * reference count in c(), stored storage version, mode for b() and onSuccess, or retry limit.
     */
    @JvmField
    var b: Int = 0

    /**
     * Each five-argument constructor maps its arguments to the slots in its own order; here the
     * first goes to c, the Serializable to d and the fourth to e, so callers must pick the
     * overload matching the slot layout their role reads.
     */
    constructor(primary: Any?, number: Int, serializable: Serializable?, tertiary: Any?, kind: Int) {
        a_2 = kind
        c = primary
        b = number
        d = serializable
        e = tertiary
    }

    // Builds a "$"-rooted path of the elements visited so far
    fun a(): String {
        val builder = StringBuilder("\$")
        // b is the index of the top element, so b + 1 levels are walked; a fresh kind-11 instance
        // has b = -1 and yields just "$".
        val depth = b + 1
        for (index in 0 until depth) {
            val element = (d as Array<Any?>)[index]
            if (element is o10.g_2) {
                // Array-like elements print their index in brackets, skipped while it is still -1;
                // other container elements print "." plus the name f returns for the stored
                // position, skipped while that position is negative. Example: d = [object, array],
                // e = [0, 2], b = 1 gives "$.<name of 0>[2]".
                if (element.p() == o10.m.c) {
                    if ((e as IntArray)[index] != -1) {
                        builder.append("[")
                        builder.append((e as IntArray)[index])
                        builder.append("]")
                    }
                } else {
                    val position = (e as IntArray)[index]
                    if (position >= 0) {
                        builder.append(".")
                        builder.append(element.f(position))
                    }
                }
            } else if (element === q_2.a) {
                // q_2.a prints a fixed placeholder, q_2.b prints nothing, and any other element is
                // quoted in brackets through its toString.
                builder.append("[<debug info disabled>]")
            } else if (element !== q_2.b) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    /**
     * Maps the mode in b to a flag: 2 gives 2048, 3 gives 512, and any other value, including 1,
     * gives 0.
     */
    fun b(): Int {
        val mode = b
        if (mode != 2) {
            if (mode != 3) {
                return 0
            }
            return 512
        }
        return 2048
    }

    // Drops one reference and stops the handler thread once none are left
    fun c() {
        synchronized(c!!) {
            pp0.d_2.A(b > 0)
            // The decrement runs under the lock in c, so two callers cannot both see zero; only
            // the caller releasing the last reference quits the thread, and clearing e and d drops
            // the references to the stopped thread.
            if (--b == 0) {
                val thread = this.e as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    this.e = null
                    d = null
                }
            }
        }
    }

    /**
     * Starts from the future l0_2.d builds from d and, for each of the first b futures in e whose
     * value l0_2.b reports as true, chains another l0_2.g step onto it; a true check whose
     * matching entry in the holder's list is non-null throws ClassCastException instead.
     */
    override fun call(): ListenableFuture<Any?> {
        val holder = this.c as yd_2
        val input = d as m0_2
        val size = b
        val checks = this.e as ArrayList<*>
        var future: ListenableFuture<Any?> = l0_2.d(input)
        for (index in 0 until size) {
            if (l0_2.b(checks[index] as Future<*>) as Boolean) {
                if ((holder.b as List<*>)[index] != null) {
                    throw ClassCastException()
                }
                future = l0_2.g(future, wg_2.b(cc_2(1)), c0_2.INSTANCE)
            }
        }
        return future
    }

    // Doubles the capacity of both path arrays, marking new slots as -1
    fun d() {
        // The new length comes from b, so b must equal the current array length when this is
        // called; example: b = 8 grows both arrays to 16, copies the 8 old indices to the front
        // and leaves slots 8 to 15 at -1.
        val newSize = b * 2
        d = (d as Array<Any?>).copyOf(newSize)
        val indices = IntArray(newSize)
        for (index in 0 until newSize) {
            indices[index] = -1
        }
        (e as IntArray).copyInto(indices)
        e = indices
    }

    // Moves data out of the legacy storage and records storage version 3
    suspend fun e() {
        val amplitude = this.c as bg.c_2
        val configuration = amplitude.a_2
        try {
            // Legacy data is read only when configuration.o is set. The database name is a fixed
            // prefix plus "_" and the lower-cased instance name, except that a null, empty or
            // "$default_instance" name uses the bare prefix; example: instance "Main" gives the
            // prefix followed by "_main".
            if (configuration.o) {
                val instanceName = configuration.d
                val normalizedName = instanceName?.lowercase(Locale.getDefault())
                val databaseName = if (normalizedName != null && normalizedName.length != 0 && normalizedName != "\$default_instance") {
                    "com.amplitude.api_" + normalizedName
                } else {
                    "com.amplitude.api"
                }
                // Storages are cached per database name in the shared map jg.f_2.a, so a second
                // migration for the same name reuses the same instance.
                val storages = jg.f_2.a
                var storage = storages[databaseName] as jg.e_2?
                if (storage == null) {
                    val context = configuration.a
                    val logger = configuration.f.s(amplitude)
                    storage = jg.e_2(context, databaseName, logger)
                    storages[databaseName] = storage
                }
                val migration = j_2()
                migration.a_2 = amplitude
                migration.b = storage
                migration.w()
            }
            // The two lg.c_2 passes, with 0 and 1, run whether or not the legacy step ran.
            lg.c_2(amplitude, configuration, 0).b()
            lg.c_2(amplitude, configuration, 1).b()
            // Version 3 is written only after every earlier step returns; any throwable skips the
            // write, leaving the old version in place, and is only logged through e.
            val editor = (d as SharedPreferences).edit()
            editor.putInt("storage_version", 3).apply()
        } catch (error: Throwable) {
            (this.e as ng.b_2).b("Failed to migrate storage: " + error.message)
        }
    }

    /**
     * Reports code 102 for a timeout and 95 for any other error through the logger in e, logs the
     * matching message under the BillingClientTesting tag, and in both cases then runs the
     * Runnable in d.
     */
    fun g(error: Throwable) {
        val logger = this.e as dh.i0_2
        if (error is TimeoutException) {
            logger.Q(102, 28, dh.l0_2.t)
            t_2.i("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", error)
        } else {
            logger.Q(95, 28, dh.l0_2.t)
            t_2.i("BillingClientTesting", "An error occurred while retrieving billing override.", error)
        }
        (d as Runnable).run()
    }

    /**
     * Synchronized so queueing and replacing the connection cannot interleave across threads; when
     * the connection in e returns false from a(request), a fresh connection replaces it and takes
     * the request, and the caller gets request.b.a either way.
     */
    @Synchronized
    fun h(request: k_2): o_2<*> {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing " + request.toString())
        }
        if (!(this.e as i_2).a(request)) {
            val connection = i_2(this)
            this.e = connection
            connection.a(request)
        }
        return request.b.a
    }

    /**
     * Forwards the error to o on the object held in c.
     */
    override fun onFailure(error: Throwable) {
        (this.c as a1_2).o(error)
    }

    override fun onSuccess(result: Any?) {
        when (this.a_2) {
            2 -> {
                val manager = this.c as h1_2
                val sessionId = d as String
                val mode = b
                val preferences = this.e as SharedPreferences
                val bundle = result as Bundle
                val analytics = manager.a
                nn.k_2.h(analytics)
                val sessionManager = manager.b
                // The mode in b selects which callback sets are registered: 3 registers the j0_2
                // set, 1 the b2_2 set, and 2 both; each set is added to the analytics object
                // through w_2 with tag 2 or 1 and, when manager.b is present, also to its callback
                // list.
                if (mode == 3 || mode == 2) {
                    val callbacks = j0_2(manager, manager.c, sessionId)
                    analytics.a(w_2(2, callbacks))
                    if (sessionManager != null) {
                        val callback = y1_2(1, callbacks)
                        com.google.android.gms.internal.cast.x_2.g.b("register callback = %s", callback)
                        nn.k_2.d("Must be called from the main thread.")
                        sessionManager.b.add(callback)
                    }
                }
                if (mode == 1 || mode == 2) {
                    val callbacks = b2_2(preferences, manager, manager.c, bundle, sessionId)
                    analytics.a(w_2(1, callbacks))
                    if (sessionManager != null) {
                        val callback = y1_2(0, callbacks)
                        com.google.android.gms.internal.cast.x_2.g.b("register callback = %s", callback)
                        nn.k_2.d("Must be called from the main thread.")
                        sessionManager.b.add(callback)
                    }
                }
                return
            }
            else -> {
                // Any kind other than 2 lands here, with result as an attempt count checked
                // against the limit in b. Example: limit 3 and 1 attempt posts a q7.b_2 message
                // (what = 3) on the worker handler and passes q7.a(1, 3) to the future's o; 3
                // attempts instead post a q7.c_2 holding the task, request, d and the future.
                val attempts = result as Int
                val future = this.c as a1_2
                val task = this.e as m7.c_2
                val request = task.a_2
                val worker = task.b
                val limit = b
                if (attempts < limit) {
                    val message = q7.b_2(request)
                    val handler = worker.b
                    handler.sendMessage(handler.obtainMessage(3, message))
                    future.o(q7.a(attempts, limit))
                } else {
                    val callback = q7.c_2(task, request, d as q7.d_2, future)
                    val handler = worker.b
                    handler.sendMessage(handler.obtainMessage(3, callback))
                }
                return
            }
        }
    }

    override fun toString(): String {
        // Only kind 11 renders the path; every other kind falls back to the default Object string.
        when (a_2) {
            11 -> return a()
            else -> return super.toString()
        }
    }

    constructor(tertiary: Any?, number: Int, primary: Any?, secondary: Any?, kind: Int) {
        a_2 = kind
        b = number
        c = primary
        d = secondary
        e = tertiary
    }

    constructor(primary: Any?, secondary: Any?, number: Int, tertiary: Any?, kind: Int) {
        a_2 = kind
        c = primary
        d = secondary
        b = number
        e = tertiary
    }

    /**
     * Messenger client for kind 0: e starts with a fresh connection and b at 1, and only the
     * application context is kept, since the instance lives in a static field.
     */
    constructor(context: Context, executor: ScheduledExecutorService) {
        a_2 = 0
        e = i_2(this)
        b = 1
        d = executor
        c = context.applicationContext
    }

    constructor(amplitude: bg.c_2) {
        this.a_2 = 7
        this.c = amplitude
        val configuration = amplitude.a_2
        e = amplitude.g()
        // Reads the stored version into b, 0 when it was never written; the preference file name
        // is a fixed prefix plus the raw instance name.
        val sharedPreferences = configuration.a.getSharedPreferences("amplitude-android-" + configuration.d, 0)
        d = sharedPreferences
        b = sharedPreferences.getInt("storage_version", 0)
    }

    constructor(primary: kf.a, secondary: kf.a, tertiary: kf.a, number: Int) {
        a_2 = 8
        this.c = primary
        d = secondary
        this.e = tertiary
        b = number
    }

    constructor(configuration: r10.i_2) {
        // Path stack with room for 8 levels, all indices -1 and b = -1 for an empty stack; d()
        // must grow it before a ninth level is stored.
        a_2 = 11
        this.c = configuration
        d = arrayOfNulls<Any>(8)
        val indices = IntArray(8)
        for (index in 0 until 8) {
            indices[index] = -1
        }
        e = indices
        b = -1
    }

    constructor(entry: za.m, destinationId: Int) {
        // c, b, d and e line up with the id, destination-id, args and saved-state keys that the
        // Bundle constructor reads back; e is a fresh bundle passed to impl.h.b, so it holds
        // whatever that call writes.
        a_2 = 6
        c = entry.f
        b = destinationId
        val impl = entry.h
        d = impl.a()
        val bundle = pp0.g_2.k()
        e = bundle
        impl.h.b(bundle)
    }

    constructor(state: Bundle) {
        a_2 = 6
        // A missing id goes to e40.j_2.S rather than being stored as null; the other three values
        // are read through dy.j0_2 helpers under the same key prefix.
        c = state.getString("nav-entry-state:id") ?: e40.j_2.S("nav-entry-state:id")
        b = dy.j0_2.K(state, "nav-entry-state:destination-id")
        d = dy.j0_2.N(state, "nav-entry-state:args")
        e = dy.j0_2.N(state, "nav-entry-state:saved-state")
    }

    constructor(code: Int, primary: String?, number: Int, list: ArrayList<*>?, tertiary: ByteArray?) {
        a_2 = 10
        this.c = primary
        b = number
        // d is never null: a null list becomes the shared empty list, otherwise an unmodifiable
        // view that still reflects later changes to the passed list.
        d = if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list)
        this.e = tertiary
    }

    constructor(kind: Int) {
        a_2 = kind
        // Kind 12 gets a fresh lock object and a zero reference count for c(); every other kind
        // gets nine null SparseIntArray slots, an empty list, a j_2 built around this instance and
        // b = 1.
        when (kind) {
            12 -> {
                c = Any()
                d = null
                e = null
                b = 0
            }
            else -> {
                c = arrayOfNulls<SparseIntArray>(9)
                d = ArrayList<Any?>()
                e = androidx.core.app.j_2(this)
                b = 1
            }
        }
    }

    companion object {
        @JvmField
        var f: l? = null

        @JvmField
        var g: HandlerThread? = null

        @JvmField
        var h: Handler? = null

        /**
         * Synchronized so concurrent first calls create a single client; its one-thread scheduled
         * pool is wrapped so holders cannot reconfigure it.
         */
        @JvmStatic
        @Synchronized
        fun f(context: Context): l {
            if (f == null) {
                f = l(
                    context,
                    Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, dh.y_2("MessengerIpcClient", 3))
                    )
                )
            }
            return f!!
        }
    }
}
