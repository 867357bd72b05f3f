/*
 * Each secondary constructor fixes caseIndex and decides which object goes into input and which
 * into payload, and each branch of invoke casts on that pairing. Cases 2, 3 and 4 have no
 * constructor here, so they must be built through the primary one with matching types. timestamp
 * is read as an event position, a delay in milliseconds, or a packed velocity, depending on the
 * case.
 */
package app.functions2

import animation.AnimationHolder
import app.values.ValueProvider
import collectors.StubCollector
import content.ContentDispatcher2
import content.ContentTarget
import geometry.TimestampEvent
import app.zenmetro.GraphqlErrorHandler
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import motion.EndReason
import app.util7.NavControllerHelper
import app.session2.ProfileState
import remoteconfig.RemoteConfigDelegate
import state.ObservableValue
import streams.Stream
import streams.TransformedStream
import subscription.SubscriptionHandle
import app.ui.actions2.TextActionsKt
import thumb.Thumb
import thumb.ThumbController
import units.PackedVelocity

/**
 * Coroutine body that runs one of several deferred actions on a captured
 * [input] and [payload], using [timestamp]; [caseIndex] selects the action.
 */
class DeferredActionCoroutine(
    val input: Any?,
    val timestamp: Long,
    val payload: Any?,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Case 0 keeps the node in payload and leaves input null.
     */
    constructor(owner: ScrollableNode, timestamp: Long) : this(null, timestamp, owner, 0)

    /**
     * Case 1 keeps the controller in input and the thumb in payload.
     */
    constructor(controller: ThumbController, thumb: Thumb, timestamp: Long) : this(controller, timestamp, thumb, 1)

    /**
     * Case 5 keeps the config map in input and the delegate in payload.
     */
    constructor(config: RemoteConfigDelegate, configs: Map<*, *>, timestamp: Long) : this(configs, timestamp, config, 5)

    /**
     * Case 6 keeps the holder in input and the provider in payload.
     */
    constructor(holder: AnimationHolder, timestamp: Long, provider: ValueProvider) : this(holder, timestamp, provider, 6)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Passes the start position to the node's start callback
                val e = payload as ScrollableNode
                // The !! throws if no start callback is set; onFlingStarted launches this case
                // only when the callback differs from the default.
                e.startCallback!!.invoke(coroutineScope, TimestampEvent(timestamp))
            }
            1 -> {
                val e = input as ThumbController
                // Moves the thumb to the position carried in timestamp.
                e.handler.moveTo(payload as Thumb, timestamp)
            }
            2 -> {
                // Optional delay, then collect the transformed stream into the callback
                if (timestamp > 0L) {
                    // A zero or negative timestamp skips the wait and collects at once.
                    delay(timestamp.milliseconds)
                }
                val f2_2_1 = TransformedStream(input as Stream, GraphqlErrorHandler(3, 0, null), 2)
                f2_2_1.collect(StubCollector(payload as Function1<*, *>, 2))
            }
            3 -> {
                // Waits timestamp milliseconds, runs the action, then sets the observable to
                // false.
                delay(timestamp)
                (input as Function0<*>).invoke()
                TextActionsKt.marker
                (payload as ObservableValue).setValue(false)
            }
            4 -> {
                delay(timestamp)
                // A null target skips the release, but the subscription is still cancelled.
                val cb = input as ContentTarget?
                if (cb != null) {
                    (cb as ContentDispatcher2).release()
                }
                SubscriptionHandle.unsubscribe(payload as SubscriptionHandle)
            }
            5 -> {
                // Stores the configs and their timestamp
                val e = payload as RemoteConfigDelegate
                val state = ProfileState.REMOTE_CONFIG
                // The map is written as JSON text, and the timestamp is stored as its decimal
                // string, so 1700 becomes "1700".
                val json = NavControllerHelper.toJson(input as Map<*, *>).toString()
                e.storage.put(state, json)
                e.storage.put(ProfileState.REMOTE_CONFIG_TIMESTAMP, timestamp.toString())
                e.logger.info("Successfully stored remote configs to storage")
            }
            else -> {
                val trigger = payload as ValueProvider
                val loadStateProcessor = input as AnimationHolder
                val controller = loadStateProcessor.animation
                // timestamp is read here as a packed velocity and animated with the provider's
                // spec.
                val result = controller.animateTo(PackedVelocity(timestamp), trigger.spec)
                val endReason = result.endReason
                val boundReached = EndReason.BoundReached
            }
        }
    }
}
