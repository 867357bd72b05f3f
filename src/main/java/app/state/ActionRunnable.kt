/*
 * Runs one of many small jobs, chosen by taskId, against a payload the caller supplies. Each
 * branch of run casts payload to the type that job needs, so an id paired with the wrong payload
 * fails with ClassCastException when run. The secondary constructors fix the id for three payload
 * types, and ids outside 0 to 28 fall to the final branch. The connection branch asks for two
 * tokens, joins the two requests into one task, and registers its callbacks on the connection's
 * executor. The input branch reduces a queue of commands to at most one input restart and one
 * keyboard change.
 */
package app.state

import android.app.ActivityManager
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.ClockFaceView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.messaging.x_2
import app.lordalio.r_2
import i9.t_2
import i9.z_2
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService
import webbridge.s_2
import app.util2.d0_2
import p3.w_2
import py.g0_2
import app.support3.a0_2
import app.support3.e1_2
import app.support3.i0_2
import app.support3.v_2
import va.e0_2

class ActionRunnable(
    @JvmField val taskId: Int,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * The two Boolean arguments are not stored; this always builds task 7 with the connection as
     * payload.
     */
    constructor(connection: hs.l, ignoreOne: Boolean, ignoreTwo: Boolean) : this(7, connection)
    /**
     * The Int argument is discarded; the player becomes the payload of task 24.
     */
    constructor(player: i0_2, ignored: Int) : this(24, player)
    /**
     * Only the message is kept, as the payload of task 25; the player argument is not stored.
     */
    constructor(player: i0_2, message: e1_2) : this(25, message)

    override fun run() {
        when (taskId) {
            // ComposeHostController.detachSafely posts its teardown lambda through this branch to
            // get onto the main looper.
            0 -> (payload as () -> Unit).invoke()

            1 -> {
                val observer = payload as pw.f_2
                // onComplete runs only when the check on the observer's current value returns
                // false.
                if (!lw.c_2.b(observer.get() as hw.c_2)) {
                    observer.onComplete()
                }
            }

            2 -> (payload as f9.n_2).k()

            3 -> {
                val tracker = payload as fq.f_2
                // Flag b is cleared before the branch. When the drag helper's h() reports true,
                // the tracker's b(c) runs again with the same c. Otherwise w(c) is called only
                // while the behavior's h equals 2.
                tracker.b = false
                val behavior = tracker.e as SideSheetBehavior<*>
                val viewDragHelper = behavior.i
                if (viewDragHelper != null && viewDragHelper.h()) {
                    tracker.b(tracker.c)
                } else if (behavior.h == 2) {
                    behavior.w(tracker.c)
                }
            }

            4 -> (payload as hq.d_2).s(true)

            5 -> {
                val delegate = payload as hq.k_2
                val isPopupShowing = delegate.h.isPopupShowing
                // The current popup visibility is passed to s and then stored in m, so m holds the
                // value seen at this run.
                delegate.s(isPopupShowing)
                delegate.m = isPopupShowing
            }

            6 -> (payload as TextInputLayout).e.requestLayout()

            7 -> {
                val connection = payload as hs.l
                // The executor and logger are read once; both token requests log through the
                // logger, and both combined-task callbacks run on this executor.
                val scheduledExecutorService = connection.w
                val logger = connection.x
                // This fails with the formatted message unless the connection is Disconnected, so
                // the move to GettingToken below only happens from that state.
                lq.b_2.I(
                    connection.h == hs.h_2.Disconnected,
                    "Not in disconnected state: %s",
                    connection.h
                )
                connection.h = hs.h_2.GettingToken
                // The counter A is incremented and the new value is captured, then handed to both
                // callbacks. For example, A = 4 gives nextIndex 5.
                val nextIndex = connection.A + 1L
                connection.A = nextIndex
                val authSource = ep.g_2()
                logger.k("Trying to fetch auth token", null)
                val authProvider = connection.u
                val authCallback = ep.m(1, authSource)
                (authProvider.b as s_2).g(e0_2(29, authProvider.c as ScheduledExecutorService, authCallback))
                val authTask = authSource.a
                val appCheckSource = ep.g_2()
                logger.k("Trying to fetch app check token", null)
                val appCheckProvider = connection.v
                val appCheckCallback = ep.m(2, appCheckSource)
                (appCheckProvider.b as s_2).g(e0_2(29, appCheckProvider.c as ScheduledExecutorService, appCheckCallback))
                val appCheckTask = appCheckSource.a
                // The two token tasks are joined into one task. The success and failure callbacks
                // are each registered with the connection, the same nextIndex and this executor.
                val combined = Tasks.e(Arrays.asList<Task<*>>(authTask, appCheckTask))
                combined.f(scheduledExecutorService, hs.b_2(connection, nextIndex, authTask, appCheckTask))
                combined.d(scheduledExecutorService, hs.c_2(connection, nextIndex, 0))
            }

            8 -> (payload as i9.c_2).h.d()

            9 -> (payload as t_2).m--

            10 -> z_2.c(payload as z_2)

            11 -> {
                val holder = payload as j9.k_2
                // Entries have w3(null) cleared only when a surface exists. The texture is
                // released before the surface, and both fields are then nulled, so a second run
                // releases nothing.
                val surface: Surface? = holder.h
                if (surface != null) {
                    for (entry in holder.a as CopyOnWriteArrayList<v_2>) {
                        entry.a.w3(null)
                    }
                }
                val surfaceTexture: SurfaceTexture? = holder.g
                surfaceTexture?.release()
                surface?.release()
                holder.g = null
                holder.h = null
            }

            12 -> {
                val callback = payload as ep.m
                when (callback.a) {
                    1 -> callback.b.b(null)
                    else -> callback.b.b(null)
                }
            }

            13 -> {
                val y = (payload as MaterialTimePicker).y
                if (y is kq.n_2) {
                    y.g()
                }
            }

            14 -> (payload as ClockFaceView).p()

            15 -> {
                val controller = payload as m8.b_2
                if (controller.c.b) {
                    // A3(3, false) is called only while the controller's c.b flag is set.
                    controller.a.a.A3(3, false)
                }
            }

            16 -> {
                val layout = payload as SwipeRefreshLayout
                val layoutAttrs = SwipeRefreshLayout.K
                layout.l()
            }

            17 -> {
                val owner = payload as x_2
                val target = owner.e as pm.c_2
                val task = nb0.l(20, owner)
                (target as om.h_2).W(task)
            }

            18 -> {
                val listener = payload as o8.s_2
                // The job does nothing once a.get() returns null. The network type is read before
                // the lock is taken.
                val target = listener.a.get() as g9.f_2?
                if (target != null) {
                    val networkType = listener.c.b()
                    val meter = target.a
                    // Every read and write of the meter's fields below happens under the meter's
                    // own lock.
                    synchronized(meter) {
                        val previousType = meter.n
                        // The job proceeds only if no type has been recorded yet (n is 0) or flag
                        // e is set. It returns early when the type is unchanged and a country code
                        // already exists.
                        if (previousType == 0 || meter.e) {
                            if (previousType == networkType && meter.o != null) {
                                return
                            }
                            meter.n = networkType
                            // For types 0, 1 and 8 only the new type is stored. Every other type
                            // recomputes l and reports, then resets the counters.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // Resolve the country code once, preferring the network's over the locale's.
                                if (meter.o == null) {
                                    val context: Context? = meter.a_2
                                    val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    meter.o = if (!TextUtils.isEmpty(networkCountryIso)) {
                                        pl0.a.x(networkCountryIso)
                                    } else {
                                        pl0.a.x(Locale.getDefault().country)
                                    }
                                }
                                meter.l = meter.a(networkType)
                                val now = SystemClock.elapsedRealtime()
                                // The elapsed time counts from h only when g is positive, and is 0
                                // otherwise. For example, h = 10000 and now = 12500 give 2500 ms.
                                val elapsedMs = if (meter.g > 0) (now - meter.h).toInt() else 0
                                // The accumulated i is reported with the new l before the resets
                                // below zero it, so this call must stay ahead of them.
                                meter.c(meter.i, elapsedMs, meter.l)
                                meter.h = now
                                meter.i = 0L
                                meter.k = 0L
                                meter.j = 0L
                                val samples: r_2 = meter.f
                                // The sample buffer is emptied, its index c goes back to -1, and d
                                // and e go back to 0.
                                samples.a.clear()
                                samples.c = -1
                                samples.d = 0
                                samples.e = 0
                            }
                        }
                    }
                }
            }

            19 -> MaterialButton.a(payload as MaterialButton)

            20 -> {
                val inputService = payload as p3.x_2
                val controller = inputService.b
                // n is cleared at the start of every run, including runs that return early below.
                inputService.n = null
                val commands = inputService.m
                val view: View = inputService.a_2
                // If this view lacks focus and another text editor holds it, the queued commands
                // are dropped without touching input or keyboard.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.i()
                        return
                    }
                }
                // Collapse the queued commands into the final input and keyboard state.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val items = commands.a
                val count = commands.c
                // Commands are applied in queue order and later ones override earlier ones.
                // Ordinal 0 sets both flags true and ordinal 1 sets both false. Ordinals 2 and 3
                // change only the keyboard flag, and are ignored after a stop. For example, a
                // queue of 1 then a keyboard command ends with startInput false and showKeyboard
                // false.
                for (index in 0 until count) {
                    val command = items[index] as w_2
                    when (command.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = true
                        }
                        1 -> {
                            startInput = false
                            showKeyboard = false
                        }
                        2, 3 -> if (startInput != false) {
                            showKeyboard = command == w_2.ShowKeyboard
                        }
                    }
                }
                // The queue is cleared before any side effect, so commands queued by those calls
                // are kept for a later run.
                commands.i()
                // When input starts, the restart comes before the keyboard change. When it stops,
                // the restart comes after the keyboard change.
                if (startInput == true) {
                    ((controller.c as ix.m).value as InputMethodManager).restartInput(controller.b as View)
                }
                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        ((controller.d as wq.w_2).b as wq.w_2).M()
                    } else {
                        ((controller.d as wq.w_2).b as wq.w_2).D()
                    }
                }
                if (startInput == false) {
                    ((controller.c as ix.m).value as InputMethodManager).restartInput(controller.b as View)
                }
            }

            21 -> (payload as CarouselLayoutManager).s0()

            22 -> {
                val binding = payload as sy0.a
                binding.d.visibility = View.VISIBLE
            }

            23 -> {
                val player = payload as a0_2
                val sessionState = player.D
                val context: Context = player.f
                var audioSessionId = m8.h_2.H(context).generateAudioSessionId()
                // A generated id of -1 is replaced by 0.
                if (audioSessionId == -1) {
                    audioSessionId = 0
                }
                val looper = Looper.myLooper()
                val currentId: Any?
                if (looper == (sessionState.c as d0_2).a.looper) {
                    currentId = sessionState.e
                } else {
                    pp0.d_2.A(looper == (sessionState.b as d0_2).a.looper)
                    currentId = sessionState.f
                }
                // If the id changed, it is written to f. The update is posted to c's handler only
                // while that handler's thread is alive. The same id is then passed to u3 for
                // targets 1 and 2.
                if ((currentId as Int) != audioSessionId) {
                    sessionState.f = audioSessionId
                    val update = o8.b_2(sessionState, audioSessionId, 0)
                    val handler = sessionState.c as d0_2
                    if (handler.a.looper.thread.isAlive) {
                        handler.e(update)
                    }
                    player.u3(1, 10, audioSessionId)
                    player.u3(2, 10, audioSessionId)
                }
            }

            24 -> {
                val player = payload as i0_2
                val pendingMessageInfo = player.w
                pendingMessageInfo.b0(
                    pendingMessageInfo.m(),
                    1034,
                    t8.c_2(2)
                )
            }

            25 -> {
                val message = payload as e1_2
                try {
                    i0_2.h(message)
                } catch (e: s8.j_2) {
                    o8.a.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            26 -> {
                val callback = payload as t7.b_2
                try {
                    val memoryState = ActivityManager.RunningAppProcessInfo()
                    ActivityManager.getMyMemoryState(memoryState)
                    val importance = memoryState.importance
                    // The callback receives 1 when the process importance is foreground,
                    // foreground service or visible, and 0 for anything else.
                    val foreground = if (
                        importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE ||
                        importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                    ) 1 else 0
                    val parcel = Parcel.obtain()
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback")
                        parcel.writeInt(foreground)
                        // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed. The request parcel
                        // is recycled in finally even when transact throws.
                        callback.e.transact(1, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    // A failed remote call is only logged; nothing is retried or rethrown.
                    Log.e("a", "HealthDataSdkService#getIsInForeground failed: " + e.message)
                }
            }

            27 -> {
                val collector = payload as t8.f_2
                // d() on f runs only after b0 returns.
                collector.b0(collector.m(), 1028, t8.c_2(10))
                collector.f.d()
            }

            28 -> {
                val toolbar = payload as u0.f_2
                val actionMode: ActionMode? = toolbar.h
                // Nothing happens when no action mode is active.
                actionMode?.finish()
            }

            else -> (payload as g0_2).e()
        }
    }
}
