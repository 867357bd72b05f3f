/*
 * Gathers many small one-argument steps into a single Function1 class, with [kind] choosing the
 * body and [captured] supplying the object that body works on. Each branch casts both captured and
 * the argument to fixed types, then either returns a value or does a side effect and returns Unit.
 * The values returned include Rx Single or Completable sources, Optionals, Pairs and new UI state.
 * Kind 25 holds another TaggedFunction and forwards to it, and the secondary constructor builds
 * exactly that kind. Callers must pair each kind with the captured type its branch expects, or the
 * cast throws on first call.
 */
package app.auth3

import app.interop.d3_2
import app.interop.u1_2
import account.UserAccount
import analytics.SignUpAnalytics
import android.graphics.drawable.Drawable
import authflow.AuthResultRouter
import authnav.AuthDestination
import authnav.AuthOrigin
import authresult.AuthResult
import checks.Checks
import app.dispatch2.IdentityStorage
import content.PlayableItem
import dialogprompt.DialogPromptViewModel
import caldelix.CourseCallback
import caldelix.CaldeLixContent
import caldelix.CaldeLixLoaded
import app.dorlenix.CaldeLixViewModel
import caldelix.PlaybackStateChanged
import itemsync.ItemSyncer
import kotlin.collections.t0_2
import linkevents.OpenLinkEvent
import links.LinkViewModel
import linktargets.LinkTarget
import logger.Logger2
import logsetup.ConsoleLogTree
import logsetup.LogConfigurator
import maintenance.MaintenanceRepository
import mappers.FunctionBridge
import nowplaying.QueueAdvancer
import app.util.optional.Empty
import app.util.optional.Optional2
import optional.Present
import org.quasania.android.data.remotesettings.MaintenanceWindowDataModel
import org.quasania.presentation.features.login.signin.SignInFragment
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import packprogress.PackProgressSync
import app.renvato.PackPlaybackState
import pager.PagerModel
import playable.PlayableContentLoader
import playable.PlayableState
import playable.PlayableViewModel
import playback.PlaybackController
import playback.PlayerUpdate
import playback.QueuePlayer
import player.PlayerViewModel
import playerscreen.PlaybackStateUpdated
import app.playlist.PlaylistPairMapper
import prompt.CloseEffect
import prompt.PromptViewModel
import rxadapters.FunctionWrapper
import signinui.SignInBinding
import storage.StorageFactory
import syncschedule.SyncScheduler
import app.coroutine2.q0_2
import z2.d2_2
import z2.h0_2
import callbacks.CallbackLambda
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * One-argument function whose body is chosen by [kind]; [captured] is the value the chosen body works on.
 */
class TaggedFunction(val kind: Int, val captured: Any?) : Function1<Any?, Any?> {
    /**
     * Always creates kind 25 with b as the forwarding target; m is accepted but never stored.
     */
    constructor(b: TaggedFunction?, m: CallbackLambda?) : this(25, b)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Records a Google sign-up only when the outcome is Present. A present account with
            // isNewUser routes to OnboardAccountCreation. An empty outcome, or an account that is
            // not new, routes to SignIn.
            0 -> {
                val b = captured as SignInViewModel
                val g = p1 as AuthResult
                val a = g.outcome
                if (a is Present<*>) {
                    (b.signUpTracker as SignUpAnalytics).trackSignUp((a.get() as UserAccount).userId, SignInMethod.Google)
                }
                val k2 = a.orNull() as UserAccount?
                val destination = if (k2 != null && k2.isNewUser) {
                    AuthDestination.OnboardAccountCreation
                } else {
                    AuthDestination.SignIn
                }
                val m = b.authHandler
                // Maps the destination back to one of the same two values, so target always equals
                // destination.
                val target = when (destination) {
                    AuthDestination.OnboardAccountCreation -> AuthDestination.OnboardAccountCreation
                    else -> AuthDestination.SignIn
                }
                return (m as AuthResultRouter).route(g, target, AuthOrigin.SignIn)
            }
            // With a current state, returns a copy whose uiState carries the throwable's message,
            // using an empty string when the message is null. With a null captured state, returns
            // null unchanged.
            1 -> {
                val b = captured as SignInScreenState?
                val e = p1 as Throwable
                val current = b as? SignInScreenState
                if (current != null) {
                    return SignInScreenState(
                        SignInUiState.withChanges(current.uiState, null, false, false, e.message ?: "", 2559)
                    )
                }
                return b
            }
            2 -> {
                val b = captured as SignInFragment
                val a = p1 as SignInBinding
                val composeView = a.composeView
                val viewLifecycleOwner = b.viewLifecycleOwner
                // The composition strategy is built from the fragment's viewLifecycleOwner and set
                // before setContent, so it applies to the content installed next.
                composeView.setViewCompositionStrategy(IdentityStorage(viewLifecycleOwner))
                val content = SignInContent(b, 0)
                composeView.setContent(r1.c_2(content, true, 378642417))
                return Unit
            }
            // Sends PlaybackStateChanged only when the Optional holds a state; an empty Optional
            // does nothing.
            3 -> {
                val b = captured as PlayerViewModel
                ((p1 as Optional2<*>).orNull() as TrackPlaybackState?)?.let { b.sendEvent(PlaybackStateChanged(it)) }
                return Unit
            }
            // Starts the lander trace only when the state is not already loaded, so a reload does
            // not restart it. Null content throws at the !! below.
            4 -> {
                val b = captured as CaldeLixViewModel
                val c = p1 as CaldeLixContent?
                if (b.state.d() !is CaldeLixLoaded) {
                    b.tracer.startTrace(tracing.TracedFlow.CaldeLixLander)
                }
                b.state.j(CaldeLixLoaded(c!!))
                return Unit
            }
            // Sends CloseEffect only for true; false does nothing.
            5 -> {
                val b = captured as PromptViewModel
                if (p1 as Boolean) {
                    b.sendEffect(CloseEffect)
                }
                return Unit
            }
            6 -> {
                val b = captured as PlayerViewModel
                ((p1 as Optional2<*>).orNull() as TrackPlaybackState?)?.let { b.sendEvent(PlaybackStateUpdated(it)) }
                return Unit
            }
            7 -> {
                val b = captured as t5.y_2
                val a = b.j
                (p1 as Throwable?)?.let { b.h.d(t5.i0_2(it)) }
                if (a.b()) {
                    (a.value as t5.f0_2).close()
                }
                return Unit
            }
            8 -> {
                val b = captured as StorageFactory
                val p = p1 as File
                return q0_2(b.context, p)
            }
            // When the dialog should not show, saves true to the dialog store. Otherwise it
            // returns an already-completed Completable.
            9 -> {
                val b = captured as DialogPromptViewModel
                val shouldShowDialog = p1 as Boolean
                return if (!shouldShowDialog) b.dialogStore.save(true) else io.reactivex.rxjava3.core.Completable.complete()
            }
            // Returns Empty both when no model is present and when the mapper returns null, so
            // callers cannot tell these cases apart.
            10 -> {
                val b = captured as MaintenanceRepository
                val e = p1 as Optional2<*>
                val model = e.orNull() as MaintenanceWindowDataModel?
                if (model != null) {
                    val mapped = b.mapper.map(model)
                    if (mapped != null) {
                        return Present(mapped)
                    }
                }
                return Empty
            }
            11 -> {
                val b = captured as ItemSyncer
                return b.store.saveAll(p1 as List<*>)
            }
            // A null argument throws at the !! below. True installs a console tree and false
            // installs the captured release tree.
            12 -> {
                val b = captured as LogConfigurator
                val enabled = p1 as Boolean?
                if (enabled!!) {
                    Logger2.shared.install(ConsoleLogTree())
                } else {
                    Logger2.shared.install(b.releaseTree)
                }
                return Unit
            }
            // Both paths return a Single whose Pair keeps the original Optional first. A present
            // item triggers a repository lookup by its id, with the result mapped through
            // PlaylistPairMapper. With no item, the Pair is emitted at once.
            13 -> {
                val b = captured as PlayableContentLoader
                val p = p1 as Optional2<*>
                val item = p.orNull() as PlayableItem?
                val single: io.reactivex.rxjava3.core.Single<*>
                if (item != null) {
                    val lookup = b.repository.findById(item.details().id)
                    val mapper = PlaylistPairMapper(p, 4)
                    val bridge = FunctionBridge(mapper, 19)
                    single = lookup.map(bridge)
                } else {
                    val empty = t0_2.d()
                    single = io.reactivex.rxjava3.core.Single.just(Pair(p, empty))
                }
                return single
            }
            14 -> {
                val b = captured as PlayableViewModel
                b.state.j(p1 as PlayableState?)
                return Unit
            }
            15 -> {
                val b = captured as d3_2?
                return u1_2(11, b)
            }
            16 -> {
                val b = captured as f2.q_2?
                val h = p1 as h0_2
                h.a()
                h2.d_2.F(h, b, 0L, 0L, 0.0f, null, 6, 62)
                return Unit
            }
            17 -> {
                val b = captured as PagerModel
                val receiver = p1 as h3.a0_2
                h3.x_2.n(receiver)
                // Passes one more than the page count, so 3 pages gives 4.
                h3.x_2.o(receiver, b.pages.size + 1)
                return Unit
            }
            // For example, a size of 120.9f by 48.0f gives bounds (0, 0, 120, 48), because toInt
            // truncates the fraction.
            18 -> {
                val b = captured as Drawable
                val d = p1 as h2.d_2
                val a = d.n0().s()
                // The size holds the width's float bits in the high 32 bits and the height's in the low 32 bits.
                b.setBounds(
                    0,
                    0,
                    Float.fromBits((d.g() shr 32).toInt()).toInt(),
                    Float.fromBits((d.g() and 0xffffffffL).toInt()).toInt()
                )
                b.draw(f2.d_2.a(a))
                return Unit
            }
            // Sends the event synchronously and returns an already-completed Completable, so
            // downstream work continues at once.
            19 -> {
                val b = captured as LinkViewModel
                val x = p1 as LinkTarget
                b.sendEvent(OpenLinkEvent(x.url))
                return io.reactivex.rxjava3.core.Completable.complete()
            }
            20 -> {
                val b = captured as g4.e_2
                b.i = p1 as hc.a
                return Unit
            }
            21 -> {
                val b = captured as ub.u_2
                val c = p1 as ub.d_2
                return b.h(c)
            }
            // Chooses whether to schedule a sync from the last recorded sync. No record schedules
            // with null. A record for which a(threshold) is negative schedules with clock.m(). Any
            // other record completes without scheduling.
            22 -> {
                val b = captured as SyncScheduler
                val e = p1 as Optional2<*>
                val lastSync = e.orNull() as o00.k_2?
                val unit = TimeUnit.DAYS
                val syncService = b.syncService
                // 56 days is 56 × 86,400,000 = 4,838,400,000 ms, and this amount is subtracted
                // from clock.m().d() to form the threshold.
                val maxAge = unit.toMillis(56)
                val clock = o00.l.a_2
                val threshold = o00.k_2.c.a(clock.m().d() - maxAge)
                var result: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
                if (lastSync == null) {
                    result = syncService.scheduleSync(null)
                } else if (lastSync.a(threshold) < 0) {
                    result = syncService.scheduleSync(clock.m())
                }
                return result
            }
            23 -> {
                val b = captured as v0.c_2
                b.q.invoke(p1 as r0.a?, z2.l.h(b, a3.t0_2.b))
                return Unit
            }
            // Calls the function passed as the argument with the captured value, which may be
            // null.
            24 -> {
                val b = captured as r0.a?
                @Suppress("UNCHECKED_CAST")
                (p1 as (Any?) -> Any?).invoke(b)
                return Unit
            }
            // Forwards d.o to the wrapped function and reports true only for v0.a nodes. Any other
            // node, including null, throws IllegalStateException.
            25 -> {
                val b = captured as TaggedFunction
                val d = p1 as d2_2?
                if (d is v0.a) {
                    b.invoke(d.o)
                    return true
                } else {
                    error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
            }
            // Pairs the captured pack state, which may be null, with the string argument.
            26 -> {
                val b = captured as PackPlaybackState?
                return Pair(b, p1 as String)
            }
            // Returns true when b.c is null; otherwise it returns whatever b.c.a returns.
            27 -> {
                val b = captured as v1.d_2
                return b.c?.a(p1) ?: true
            }
            // A null state resets the player. With no current index, track 0 is selected.
            // Otherwise the search starts at current + 1. For example, with current 2, track 3
            // unplayable and track 4 playable, index becomes 4; if no later track qualifies, index
            // stays 3. resume runs after either reset or select.
            28 -> {
                val b = captured as QueueAdvancer
                val controller = b.controller as PlaybackController
                val state = p1 as TrackPlaybackState?
                if (state == null) {
                    (controller as QueuePlayer).reset()
                } else {
                    var index = 0
                    val current = state.currentTrackIndex()
                    if (current != null) {
                        index = current + 1
                        // First later track that is present and playable.
                        val next = state.tracks.withIndex().drop(index).firstOrNull { entry ->
                            !(Checks.isMissing(entry.value.availability) || !entry.value.availability.isPlayable)
                        }
                        val nextIndex = next?.index
                        if (nextIndex != null) {
                            index = nextIndex
                        }
                    }
                    (controller as QueuePlayer).selectTrack(index)
                }
                (controller as QueuePlayer).resume()
                return Unit
            }
            else -> {
                // Handles every kind not matched above. It returns an already-completed
                // Completable unless the update has a state with a pack and a non-null packId. In
                // that case it fetches from the repository and flat-maps each item through a
                // CourseCallback bound to that packId.
                val b = captured as PackProgressSync
                val update = p1 as PlayerUpdate
                var result: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
                val state = update.state
                if (state != null) {
                    val pack = state.pack
                    if (pack != null) {
                        val packId = pack.packId
                        if (packId != null) {
                            val source = b.repository.fetch(null).t()
                            val callback = CourseCallback(19, b, packId)
                            val wrapper = FunctionWrapper(callback, 7)
                            result = source.flatMapCompletable(wrapper)
                        }
                    }
                }
                return result
            }
        }
    }
}
