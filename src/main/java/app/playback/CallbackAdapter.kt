/*
 * Combines several single-method callback types into one class. Each interface method casts target
 * to the class its numeric type code expects and forwards the argument, so one object can act as a
 * consumer, mapper, supplier, three-argument function, task listener or predicate. A code that
 * does not match the target's real class is not caught when the object is built; it fails with
 * ClassCastException on the first call. Results of apply, invoke2 and test are cast too, so the
 * wrapped function must return the matching type. The methods get, invoke2, then and onSuccess
 * ignore type entirely.
 */
package app.playback

import app.functions.FunctionReferenceAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import autoplay.ValueFunction
import callbacks.EditTeachersFunction
import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.braze.ui.UserJavascriptInterfaceBase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.i0_2
import com.google.firebase.messaging.k0_2
import completable.CompletableEmpty
import app.functions2.SwitchFunction
import listeners.ItemCallback
import usecases.ResultMapper
import reactive.MappedResult
import reactive.ViewState
import rxfunctions.Consumer2
import rxfunctions.Consumer3
import rxfunctions.Predicate
import rxfunctions.Predicate2
import zenlelor.EditTeachersResult
import app.zenlelor.edit.ZenleLorEditTeachersViewItem
import suppliers.ValueSupplier
import trifunctions.TriFunction
import app.confirmationcode.ViewLoaded
import viewstate.ViewLoadedFunction
import viewstate.ViewStateFunction
import java.io.IOException
import java.util.concurrent.ScheduledFuture

/** Shared callback implementation; [type] selects which wrapped target is called. */
class CallbackAdapter(
    @JvmField val type: Int,
    @JvmField val target: Any?
) : Consumer2, Consumer3, IValueCallback<Any>, ValueSupplier, TriFunction, OnCompleteListener<Any?>, Predicate2, Predicate {

    /**
     * Codes 0, 2 and 4, and any code not listed, go to a FunctionReferenceAdapter, so an unknown
     * code only fails if the target is some other class. The playback classes here build codes 0
     * to 4 for their success and error consumers.
     */
    override fun accept(obj: Any?) {
        when (type) {
            0, 2, 4 -> (target as FunctionReferenceAdapter).invoke(obj)
            1, 3 -> (target as CallbackAdapterFactory).invoke(obj)
            5, 7 -> (target as PlaybackLambda).invoke(obj)
            6 -> (target as ResultMapper).invoke(obj)
            16, 18, 19 -> (target as ItemCallback).invoke(obj)
            25 -> (target as ZenleLorEditTeachersViewItem).invoke(obj)
            else -> (target as FunctionReferenceAdapter).invoke(obj)
        }
    }

    override fun apply(obj: Any): Any? {
        return when (type) {
            // Code 8 runs the SwitchFunction only for its side effect and discards its return
            // value, answering with an empty completable instead. PlaylistActionProcessor uses it
            // as the flat-map step after building a share link.
            8 -> {
                (target as SwitchFunction).invoke(obj)
                CompletableEmpty.INSTANCE
            }
            // Any code not listed falls through to a ViewStateFunction whose result must be a
            // ViewState.
            9 -> (target as ValueFunction).invoke(obj) as ApolloResponse<*>
            21 -> (target as SwitchFunction).invoke(obj) as MappedResult
            22, 23 -> (target as ResultMapper).invoke(obj) as List<*>
            27 -> (target as ViewStateFunction).invoke(obj) as ViewLoaded
            28 -> (target as ViewLoadedFunction).invoke(obj) as ViewLoaded
            else -> (target as ViewStateFunction).invoke(obj) as ViewState
        }
    }

    /**
     * Ignores type and builds a new object from target on every call rather than caching one.
     */
    override fun get(): Any {
        val factory = target as com.bumptech.glide.d_2
        return com.bumptech.glide.c_2(0, factory)
    }

    /**
     * Ignores type: target must always be an EditTeachersFunction that returns an
     * EditTeachersResult.
     */
    override fun invoke2(obj1: Any, obj2: Any, obj3: Any): Any? {
        return (target as EditTeachersFunction).invoke(obj1, obj2, obj3) as EditTeachersResult
    }

    /** Reads the registration result bundle, turning error responses into exceptions. */
    @Throws(IOException::class)
    override fun then(task: Task<*>): Any {
        // A null task result is reported the same way as an unrecognised bundle, as
        // SERVICE_NOT_AVAILABLE.
        val bundle = task.result as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in a fixed order: registration_id wins over unregistered, and either
        // one wins over an error in the same bundle.
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        // The error code RST gets its own INSTANCE_ID_RESET message, while any other non-null
        // error string becomes the exception message unchanged.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // Reached only when the bundle has none of the three keys; the new Throwable puts the
        // current call stack in the log before the failure is thrown.
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * The task's outcome is never read, so success, failure and cancellation all trigger the same
     * action. Codes other than 13 and 14 expect a ScheduledFuture and cancel it without
     * interrupting a task that is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            13 -> {
                val intent = target as Intent
                i0_2.b(intent)
            }
            14 -> {
                val instanceId = target as k0_2
                instanceId.b.d(null)
            }
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Ignores type: the delivered value must be a BrazeUser, and target must be a function taking
     * that user.
     */
    override fun onSuccess(brazeUser: Any) {
        val user = brazeUser as BrazeUser
        UserJavascriptInterfaceBase.Companion.a(target as Function1<BrazeUser, Unit>, user)
    }

    /**
     * Only code 17 uses a ResultMapper; every other code expects a ValueFunction, and either one
     * must return a Boolean or the cast fails.
     */
    override fun test(obj: Any): Boolean {
        return when (type) {
            17 -> (target as ResultMapper).invoke(obj) as Boolean
            else -> (target as ValueFunction).invoke(obj) as Boolean
        }
    }
}
