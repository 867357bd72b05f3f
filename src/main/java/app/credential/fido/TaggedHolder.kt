/*
 * Holds one object in `target` and serves several unrelated roles depending on how it was built,
 * with `tag` recording which kind of construction was used. The roles are: a `w_2` request sent
 * over a binder in `accept`; an `EnumMap` of `w1_2` to `i_2` sources that `setSource`,
 * `setSourceFromCode` and `toString` work on; an `n2_2`, `o3_2` or `g1_2` object that the logging
 * and session methods drive; and a `BottomNavigationView` for tab reselection. Most methods cast
 * `target` to the type their role expects, so calling a method meant for another role throws
 * `ClassCastException`. The session methods share a flag, `schemeResult.m`:
 * `startSessionIfForeground` and `checkSession` set it, and `startSession` clears it.
 */
package app.credential.fido

import app.metrics.x_2
import android.app.ActivityManager
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import app.parcel.w_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import ep.g_2
import java.util.EnumMap
import futures.k_2
import app.support2.f_2
import app.parcel5.e_2
import no.d_2
import o.j_2
import o.l
import org.quasania.android.main.tabBar.TabBarFragment
import app.net2.m1_2
import app.net2.n1_2
import tabbar.TabReselectListener
import app.navigation9.a0_2
import app.navigation9.f0_2
import app.measurement.internal.c1_2
import app.measurement.internal.g0_2
import app.measurement.internal.g1_2
import app.measurement.internal.i_2
import app.measurement.internal.j4_2
import app.measurement.internal.l1_2
import app.measurement.internal.n2_2
import app.measurement.internal.o3_2
import app.measurement.internal.u1_2
import app.measurement.internal.v0_2
import app.measurement.internal.w1_2
import app.measurement.internal.x1_2
import zp.o_2
import zp.q_2

class TaggedHolder : k_2, j4_2, j_2 {
    companion object {
        @JvmStatic
        fun fromString(value: String?): TaggedHolder {
            // `TextUtils.isEmpty` is true for null, so `value!!` is only reached with a non-empty
            // string. For example, "" or "ab" gives `UNINITIALIZED`, while "x" is passed to
            // `x1_2.e('x')`.
            val status = if (TextUtils.isEmpty(value) || value!!.length > 1) {
                u1_2.UNINITIALIZED
            } else {
                x1_2.e(value!![0])
            }
            return TaggedHolder(2, status)
        }
    }
    /**
     * Only `toString` reads this; 1 means `target` is the `EnumMap`, and 0 and 2 come from the
     * request and `fromString` paths.
     */
    @JvmField
    val tag: Int
    @JvmField
    val target: Any?

    constructor(client: ServiceClient, request: w_2) {
        tag = 0
        target = request
    }

    constructor() {
        tag = 1
        target = EnumMap<w1_2, i_2>(w1_2::class.java)
    }

    /**
     * The map is copied, so later `setSource` calls on this holder never change the caller's map.
     */
    constructor(map: EnumMap<w1_2, i_2>) {
        tag = 1
        val sources = EnumMap<w1_2, i_2>(w1_2::class.java)
        sources.putAll(map)
        target = sources
    }

    constructor(tag: Int, value: Any?) {
        this.tag = tag
        this.target = value
    }
    /**
     * Only a null or empty origin is accepted; anything else throws. The bundle is then forwarded
     * as an "_err" event with origin "auto".
     */
    override fun a(origin: String?, eventName: String?, bundle: Bundle?) {
        val item = target as n2_2
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        item.i3("auto", "_err", bundle)
    }
    fun startSessionIfForeground() {
        val item = target as o3_2
        item.e3()
        val scheme = item.b as l1_2
        val schemeResult = scheme.e
        l1_2.f(schemeResult)
        // The flag is set before the foreground check. So even when the app is in the background,
        // the next `checkSession` sees the flag and starts a session.
        if (schemeResult.n3(System.currentTimeMillis())) {
            val storage: c1_2 = scheme.e
            l1_2.f(storage)
            storage.m.b(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logs: v0_2 = scheme.f
                l1_2.h(logs)
                logs.o.a("Detected application was in foreground")
                val currentTimeMillis = System.currentTimeMillis()
                // The real elapsed time is passed only when the `g0_2.e1` check passes; otherwise
                // the session is started with 0.
                val elapsedRealtime = if (scheme.d.p3(null, g0_2.e1)) {
                    SystemClock.elapsedRealtime()
                } else 0L
                startSession(currentTimeMillis, elapsedRealtime)
            }
        }
    }
    /**
     * Selects a channel from `level - 1`. Level 1 gives `n`, level 2 gives `h`, `i` or `g`, level
     * 4 gives `o`, level 5 gives `k`, `l` or `j`, and every other level, including 3, gives `m`.
     * Within levels 2 and 5, `serviceSide` wins over `localOnly`. For example, level 2 with
     * `serviceSide` false and `localOnly` true gives `g`.
     */
    fun log(level: Int, message: String?, args: List<*>, serviceSide: Boolean, localOnly: Boolean) {
        val item: x_2 = target as g1_2
        // Pick the log channel for the level and origin flags
        val result: f_2 = when (level - 1) {
            0 -> {
                val logs: v0_2 = (item.b as l1_2).f
                l1_2.h(logs)
                logs.n
            }
            1 -> {
                if (serviceSide) {
                    val logs: v0_2 = (item.b as l1_2).f
                    l1_2.h(logs)
                    logs.h
                } else if (!localOnly) {
                    val logs: v0_2 = (item.b as l1_2).f
                    l1_2.h(logs)
                    logs.i
                } else {
                    val logs: v0_2 = (item.b as l1_2).f
                    l1_2.h(logs)
                    logs.g
                }
            }
            3 -> {
                val logs: v0_2 = (item.b as l1_2).f
                l1_2.h(logs)
                logs.o
            }
            4 -> {
                if (serviceSide) {
                    val logs: v0_2 = (item.b as l1_2).f
                    l1_2.h(logs)
                    logs.k
                } else if (!localOnly) {
                    val logs: v0_2 = (item.b as l1_2).f
                    l1_2.h(logs)
                    logs.l
                } else {
                    val logs: v0_2 = (item.b as l1_2).f
                    l1_2.h(logs)
                    logs.j
                }
            }
            else -> {
                val logs: v0_2 = (item.b as l1_2).f
                l1_2.h(logs)
                logs.m
            }
        }
        // Only 1 to 3 args are passed on. With 0 or more than 3 args, only the message is logged
        // and the args are dropped. The 3-arg overload takes the message first.
        when (args.size) {
            1 -> result.b(args[0], message)
            2 -> result.c(args[0], args[1], message)
            3 -> result.d(message, args[0], args[1], args[2])
            else -> result.a(message)
        }
    }
    /**
     * The time is always stored in `q`, whether or not `n3` passed. A session then starts if the
     * flag is set, either here or by an earlier `startSessionIfForeground`.
     */
    fun checkSession(timeMillis: Long, elapsedRealtime: Long) {
        val item = target as o3_2
        item.e3()
        item.i3()
        val scheme = item.b as l1_2
        val schemeResult = scheme.e
        l1_2.f(schemeResult)
        if (schemeResult.n3(timeMillis)) {
            l1_2.f(schemeResult)
            schemeResult.m.b(true)
            scheme.m().j3()
        }
        l1_2.f(schemeResult)
        schemeResult.q.f(timeMillis)
        if (schemeResult.m.a()) {
            startSession(timeMillis, elapsedRealtime)
        }
    }

    fun setSourceFromCode(key: w1_2, code: Int) {
        // Map the numeric code to its source
        val item = when (code) {
            30 -> i_2.INITIALIZATION
            -10 -> i_2.MANIFEST
            -20 -> i_2.API
            0 -> i_2.API
            else -> if (code != -30)
                i_2.UNSET
            else
                i_2.TCF
        }
        (target as EnumMap<w1_2, i_2>)[key] = item
    }
    /**
     * Does nothing unless `scheme.a()` is true. The session id is the time in whole seconds, so
     * 12_345_678 ms gives 12_345. The id is sent as the "_sid" property and stored in `r`, and
     * then an "_s" event carrying it is logged.
     */
    fun startSession(timeMillis: Long, elapsedRealtime: Long) {
        val item = target as o3_2
        item.e3()
        val scheme = item.b as l1_2
        if (scheme.a()) {
            val schemeResult: c1_2 = scheme.e
            l1_2.f(schemeResult)
            val field = schemeResult.q
            field.f(timeMillis)
            val startedAt = SystemClock.elapsedRealtime()
            val logs: v0_2 = scheme.f
            l1_2.h(logs)
            logs.o.b(startedAt, "Session started, time")
            val sessionId = timeMillis / 1000L
            val longState: Long = sessionId
            val service: n2_2 = scheme.m
            l1_2.g(service)
            service.p3(timeMillis, longState, "auto", "_sid")
            l1_2.f(schemeResult)
            schemeResult.r.f(sessionId)
            // Clearing the flag stops a later `checkSession` from starting the same session again.
            schemeResult.m.b(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            l1_2.g(service)
            service.m3(timeMillis, elapsedRealtime, bundle, "auto", "_s")
            val remoteConfig = schemeResult.w.p()
            // The "_ssr" event carrying "_ffr" is logged only when `w.p()` returns a non-empty
            // string.
            if (!TextUtils.isEmpty(remoteConfig)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", remoteConfig)
                l1_2.g(service)
                service.m3(timeMillis, elapsedRealtime, bundle2, "auto", "_ssr")
            }
        }
    }

    fun setSource(key: w1_2, source: i_2) {
        (target as EnumMap<w1_2, i_2>)[key] = source
    }
    /**
     * Writes the interface token, then the callback binder wrapping the task source, then a
     * presence marker (0 for no request, 1 followed by the request's parcel). It then makes
     * transaction 1 on the service.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val item: e_2 = client as m1_2
        val taskSource = completionSource as g_2
        val callback = d_2(
            taskSource
        )

        val service = item.o() as n1_2
        val request = target as w_2?
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(service.f)
        po.k_2.a
        obtain.writeStrongBinder(callback)
        if (request == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            request.writeToParcel(obtain, 0)
        }
        val obtain2 = Parcel.obtain()
        try {
            service.e.transact(1, obtain, obtain2, 0)
            // Rethrows any exception the remote side wrote into the reply.
            obtain2.readException()
        } finally {
            obtain.recycle()
            obtain2.recycle()
        }
    }
    /**
     * When a reselect listener is set and the tapped item is already selected, the method always
     * returns true. If the current destination matches, it reports a reselect to the navigator;
     * otherwise it navigates to the item's destination.
     */
    override fun i(tab: l, item: MenuItem): Boolean {
        val tabItem: q_2 = target as BottomNavigationView
        if (tabItem.f != null && item.itemId == tabItem.selectedItemId) {
            val itemSelectedListener = tabItem.f as TabReselectListener
            val tabBarFragment: TabBarFragment = itemSelectedListener.fragment
            val navController: f0_2 = itemSelectedListener.navController
            val index = tabBarFragment.navigator().destinationIdFor(item.itemId)
            val current: a0_2? = navController.b.g()
            if (current != null && current.b.c == index) {
                tabBarFragment.navigator().onTabReselected(item.itemId)
                return true
            }
            navController.h(index, false)
            return true
        }
        val listener: o_2? = tabItem.e
        // For any other tap, the result is true only when a listener `e` exists and its `a`
        // returns false.
        return listener != null && !listener.a(item)
    }
    override fun q(menu: l) {
    }
    override fun toString(): String {
        return when (tag) {
            1 -> {
                // Writes "1" and then each `w1_2` key's source code `a`, in enum order, with
                // missing keys written as `UNSET`. With two keys, where only the first is set to
                // `API`, the result is "1" + `API.a` + `UNSET.a`.
                val builder = StringBuilder("1")
                for (key in w1_2.values()) {
                    var source = (target as EnumMap<w1_2, i_2>)[key]
                    if (source == null) {
                        source = i_2.UNSET
                    }
                    builder.append(source.a)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }
}
