/*
 * Lets one object stand in for several callback interfaces by storing an integer kind and an
 * untyped delegate, then casting the delegate inside each interface method. accept, apply and
 * invoke branch on kind, while test and onComplete ignore it. onComplete finishes a cast-context
 * load against the shared CastLoadState: it stores the runtime, attaches and notifies waiting
 * listeners, and reads a route selector on success, or records the error on failure.
 */
package app.intro4

import android.os.Bundle
import android.os.RemoteException
import app.cache2.Filter
import app.download.settings.LambdaSwitch
import app.lambdas.ForwardingLambda
import app.lambdas.LambdaDispatcher
import app.paywall.MultiplexFunction1
import app.util.optional.Optional2
import cast.support.CastRuntime
import cast.support.CastSessionHandle
import cast.support.ContextBinder
import cast.support.ContextBinderProxy
import cast.support.SessionBinder
import cast.support.SessionBinderProxy
import castload.CastLoadState
import casthooks.CastLoadHooks
import com.google.android.gms.internal.cast.d0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import common.IteratorErrors
import common.ValueHandler
import cursors.Cursor2
import di.factories.Composer
import items.ItemFactory
import mapping.OptionalMapper
import model.ModelItem
import player.PlayerInfo
import player.PlayerItem
import player.PlayerListener
import player.PlayerTracks
import player.util.ListenerEvent
import player.util.Logger
import reactive.Consumer2
import app.mapper.Mapper
import reactive.Predicate2
import result.EmptyResult
import routing.RouteSelector
import threading.ThreadChecks

/**
 *  Adapts [delegate] to several callback interfaces; [kind] selects
 *  which delegate type is called and how its result is returned.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val delegate: Any?,
) : Consumer2, Mapper, Predicate2,
    OnCompleteListener<Any?>,
    ListenerEvent {

    /**
     * Kinds 0, 2 and 9 behave exactly like any unlisted kind, and the delegate's return value is
     * discarded.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            0, 2, 9 -> (delegate as ForwardingLambda).invoke(p1)
            7 -> (delegate as CaldeLixPartEffectHandler).invoke(p1)
            8 -> (delegate as ValueHandler).invoke(p1)
            14 -> (delegate as OptionalMapper).invoke(p1)
            else -> (delegate as ForwardingLambda).invoke(p1)
        }
    }

    /**
     * The delegate and its result are both cast, so a mismatched kind throws ClassCastException.
     * Kinds 11 and 12 run the delegate only for its side effects and return EmptyResult.INSTANCE.
     * For example, kind 18 returns a Filter's Boolean, while kind 19 returns a Filter's Optional2.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        1 -> (delegate as ItemFactory).invoke(p0) as ModelItem
        3 -> (delegate as ForwardingLambda).invoke(p0) as ContentItem
        5 -> (delegate as CaldeLixPartEffectHandler).invoke(p0) as Cursor2
        6 -> (delegate as MultiplexFunction1).invoke(p0) as ViewLoaded
        10 -> (delegate as LambdaSwitch).invoke(p0) as Cursor2
        11 -> { (delegate as LambdaDispatcher).invoke(p0); EmptyResult.INSTANCE }
        12 -> { (delegate as MultiplexFunction1).invoke(p0); EmptyResult.INSTANCE }
        13 -> (delegate as OptionalMapper).invoke(p0) as Optional2
        16 -> (delegate as LambdaDispatcher).invoke(p0) as app.ui.renew.ViewLoaded
        17, 19, 21, 23 ->
            (delegate as Filter).invoke(p0) as Optional2
        18 -> (delegate as Filter).invoke(p0) as Boolean
        20, 22 -> (delegate as Composer).invoke(p0) as Optional2
        else -> (delegate as Composer).invoke(p0) as Boolean
    }

    /**
     * Ignores kind, so the delegate must be a ForwardingLambda that returns a Boolean.
     */
    override fun test(p0: Any): Boolean = (delegate as ForwardingLambda).invoke(p0) as Boolean

    /**
     * Here the argument is the listener and the delegate is the payload. Kind 25 passes tracks,
     * kind 26 passes an item with 1, and any other kind treats the delegate as PlayerInfo.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            25 -> {
                val tracks = delegate as PlayerTracks
                (p1 as PlayerListener).onTracks(tracks)
            }
            26 -> {
                val item = delegate as PlayerItem
                (p1 as PlayerListener).onItem(item, 1)
            }
            else -> {
                val info = delegate as PlayerInfo
                (p1 as PlayerListener).onInfo(info)
            }
        }
    }

    override fun onComplete(p1: Task<Any?>) {
        // Ignores kind, so the delegate must be the CastLoadState that the load shares.
        val holder = delegate as CastLoadState
        val pendingResultCallbacks = holder.pendingCallbacks
        if (p1.isSuccessful) {
            val castContext = p1.result as CastRuntime
            CastLoadHooks.onLoaded()
            // Clears loading and stores the runtime before the listeners are attached.
            holder.loading = false
            holder.castContext = castContext
            val sessionManager = castContext.sessions()
            // Listeners queued while loading are attached now that the session manager exists.
            for (listener in holder.pendingListeners) {
                sessionManager.addListener(listener)
            }
            val currentCastSession = sessionManager.currentSession()
            var sessionId: String? = null
            if (currentCastSession != null) {
                // The session id is read only after this main-thread check passes.
                ThreadChecks.checkMainThread("Must be called from the main thread.")
                val session = currentCastSession.binder
                if (session != null) {
                    try {
                        val service = session as SessionBinderProxy
                        val parcel = service.I2(service.H2(), 3)
                        val id = parcel.readString()
                        parcel.recycle()
                        sessionId = id
                    } catch (exception: RemoteException) {
                        val logger = CastSessionHandle.LOG
                        val objArgs = arrayOf<Any?>("getSessionId", SessionBinder::class.java.simpleName)
                        logger.log(exception, "Unable to call %s on %s.", *objArgs)
                    }
                }
            }
            // Listeners are notified only for a connected session with an id. Otherwise they stay
            // attached but get no immediate callback.
            if (currentCastSession != null && currentCastSession.isConnected() && sessionId != null) {
                for (listener in holder.pendingListeners) {
                    listener.onSessionAvailable(currentCastSession, sessionId)
                }
            }
            // Emptying the queue keeps these listeners from being handled again by a later pass.
            holder.pendingListeners.clear()
            ThreadChecks.checkMainThread("Must be called from the main thread.")
            var mediaRouteSelector: RouteSelector? = null
            // A RemoteException is logged and leaves mediaRouteSelector null.
            try {
                val service = castContext.binder as ContextBinderProxy
                val parcel = service.I2(service.H2(), 1)
                val bundle = d0_2.a(parcel, Bundle.CREATOR)
                parcel.recycle()
                mediaRouteSelector = RouteSelector.fromBundle(bundle)
            } catch (exception: RemoteException) {
                CastRuntime.LOG.log(exception, "Unable to call %s on %s.", "getMergedSelectorAsBundle", ContextBinder::class.java.simpleName)
            }
            if (mediaRouteSelector == null) {
                RouteSelector.EMPTY
            }
            // No pending callbacks are expected at this point.
            val iterator = pendingResultCallbacks.iterator()
            // Any entry left in the queue is thrown as an error, so completion returns normally
            // only when the queue is empty.
            if (iterator.hasNext()) {
                throw IteratorErrors.nextAsError(iterator)
            }
            pendingResultCallbacks.clear()
        } else {
            // A failed task without an exception still yields a non-null error for loadError.
            val error = p1.exception ?: UnknownError("Cast context load failed with a null exception.")
            holder.loading = false
            holder.loadError = error
            Logger.e("Cast", "Failed to load CastContext", error)
            RouteSelector.EMPTY
            // No pending callbacks are expected at this point.
            val iterator = pendingResultCallbacks.iterator()
            if (iterator.hasNext()) {
                throw IteratorErrors.nextAsError(iterator)
            }
            pendingResultCallbacks.clear()
        }
    }
}
