/*
 * Implements many small callback interfaces in one class, and the integer kind given at
 * construction picks which behaviour each method runs. Callers build an instance with a chosen
 * kind and pass it wherever one of these interfaces is expected. Because kind is a val, an
 * instance takes the same branch on every call. Some methods use kind to choose between player
 * actions, error mappings, state constructors or registrar calls. Others ignore kind and forward
 * their arguments to one factory.
 */
package app.util4

import android.util.Log
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.errors.GoneException
import app.home.state.AppFlagsData
import app.home.state.ElveLixData
import app.home.state.TimerPlaybackDataFactory
import app.renvato.PackPairFactory
import app.renvato.PackPlaybackStateFactory
import app.state.CombinedStateFactory
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import network.HttpException

/**
 * kind is the only state this class holds. It is read by accept, apply(o), b, d, failedResult and
 * g.
 */
class TaskDispatcher(val kind: Int) : o8.h_2, FutureCommand, kw.m, ep.a, or.c_2, kw.f_2, kw.b_2, kw.j_2, v8.n_2, kw.l {

    // The second argument is accepted but not kept.
    constructor(kind: Int, captured: Any?) : this(kind)

    override fun a() {
    }

    override fun accept(o: Any?) {
        // Kinds 0, 1, 2 and 4 each call their own PlayerWrapper method. Every other kind,
        // including 3, falls through to A(). An argument that is not a PlayerWrapper fails the
        // cast with ClassCastException.
        when (kind) {
            0 -> {
                (o as PlayerWrapper).stop()
            }

            1 -> {
                (o as PlayerWrapper).s0()
            }

            2 -> {
                (o as PlayerWrapper).L()
            }

            4 -> {
                (o as PlayerWrapper).c()
            }

            else -> {
                (o as PlayerWrapper).A()
            }

        }
    }

    override fun apply(o: Any?): Any {
        // Every branch casts the argument to Throwable. Kinds 10 and 11 always throw, so they
        // never return normally. Kind 25 and all other kinds log the message and return dd.t_2()
        // in place of the error.
        when (kind) {
            10 -> {
                val exception = o as Throwable
                // HTTP 410 Gone gets its own exception type
                if (exception is HttpException && exception.statusCode == 410) {
                    throw GoneException()
                } else {
                    // Other statuses, such as 404, and errors that are not HTTP errors are
                    // rethrown unchanged.
                    throw exception
                }
            }

            11 -> {
                val exception = o as Throwable
                if (exception is HttpException && exception.statusCode == 410) {
                    throw GoneException()
                } else {
                    throw exception
                }
            }

            25 -> {
                val exception = o as Throwable

                timber.log.Timber.d(
                    "Failed synchronizing remaining recently played, retrying ${exception.message}"
                )
                // The error does not propagate from this branch; only its message survives, and
                // only in the log.
                return dd.t_2()
            }

            else -> {
                val exception = o as Throwable
                timber.log.Timber.d(
                    "Failed synchronizing remaining user progress, retrying ${exception.message}"
                )
                return dd.t_2()
            }

        }
    }

    override fun b(
        t: Any?,
        u: Any?,
        v: Any?,
        w: Any?,
        x: Any?,
        y: Any?,
        z: Any?
    ): Any {
        // Kind 22 builds pack playback state. Any other kind builds timer playback data from the
        // same seven arguments, passed in the same order.
        return if (kind == 22) {
            PackPlaybackStateFactory.instance.create(
                t,
                u,
                v,
                w,
                x,
                y,
                z
            )
        } else {
            TimerPlaybackDataFactory.instance.create(
                t,
                u,
                v,
                w,
                x,
                y,
                z
            )
        }
    }

    override fun d(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Any?
    ): Any {
        // Kind 28 builds AppFlagsData. p8 is cast through Number, so any boxed numeric type, such
        // as a Long of 5, becomes the Int 5. Any other kind builds ElveLixData. In either branch,
        // an argument of the wrong type throws ClassCastException.
        return if (kind == 28) {
            AppFlagsData(
                p1 as Boolean,
                p2 as Boolean,
                p3 as Boolean,
                p4 as Boolean,
                p5 as List<*>,
                p6 as BackgroundAudioPreferencesModel,
                p7 as List<*>,
                (p8 as Number).toInt(),
                p9 as Boolean
            )
        } else {
            ElveLixData(
                p1 as app.util.optional.Optional2<app.home.state.SessionPlaybackPreferencesModel>,
                p2 as Boolean,
                p3 as Boolean,
                p4 as profile.ProfileStatsModel,
                p5 as Boolean,
                p6 as app.util.optional.Optional2<app.home.state.SleepTimerOptionsModel>,
                p7 as app.util.optional.Optional2<app.home.state.SessionQueueModel>,
                p8 as app.util.optional.Optional2<app.home.state.SeenGarraFenModel>,
                p9 as app.util.optional.Optional2<String>
            )
        }
    }

    override fun failedResult(p1: PlaybackController?, p2: CommandEvent?, p3: Int): Any? {
        when (kind) {
            // Kinds 3, 5 and 7 throw at once. Other kinds need a non-null p1, or the !! throws
            // NullPointerException. They then pass p2 to u() and return a value built from
            // PlayerError(-6).
            3, 5, 7 -> {
                throw ClassCastException()
            }
        }
        val e = p1!!.e
        p1.u(p2)
        return dr.l0_2.d(PlayerError(-6))
    }

    override fun g(p0: bm.b2_2?): Any? {
        // Kind 17 calls TransportRegistrar.c and kind 18 calls TransportRegistrar.b. Every other
        // kind calls TransportRegistrar.a.
        when (kind) {
            17 -> {
                return TransportRegistrar.c(p0)
            }

            18 -> {
                return TransportRegistrar.b(p0)
            }

            else -> {
                return TransportRegistrar.a(p0)
            }

        }
    }

    override fun h(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The three arguments are forwarded unchanged, and kind has no effect here.
        return CombinedStateFactory.instance.invoke(p1, p2, p3)
    }

    override fun i(task: Task<*>): Boolean {
        // On success the result must be a ur.b_2. Its b field is logged and its c file is deleted.
        // If the delete fails, that is only logged, so the method still returns true.
        if (task.isSuccessful) {
            val reportTransportComplete: ur.b_2 =
                task.result as ur.b_2
            rr.d_2.a.b(
                "Crashlytics report successfully enqueued to DataTransport: " + reportTransportComplete.b
            )
            val reportFile = reportTransportComplete.c
            if (reportFile.delete()) {
                rr.d_2.a.b("Deleted report file: " + reportFile.path)
            } else {
                rr.d_2.a.d(
                    "Crashlytics could not delete report file: " + reportFile.path,
                    null
                )
            }
            return true
        }
        // A failed task logs a warning that includes the task's exception, then returns false.
        Log.w(
            "FirebaseCrashlytics",
            "Crashlytics report could not be enqueued to DataTransport",
            task.exception
        )
        return false
    }

    override fun apply(p1: Any?, p2: Any?): Any {
        // Both arguments are forwarded to PackPairFactory, and kind has no effect here.
        return PackPairFactory.instance.invoke(p1, p2)
    }
}
