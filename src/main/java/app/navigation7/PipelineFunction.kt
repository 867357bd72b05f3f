/*
 * Bundles many small one-argument steps into a single Function1 so a caller can pick a step by
 * number. invoke dispatches on kind, casts the argument, runs that step and returns its result.
 * The steps cover error and status logging, unwrapping or testing Optional2 values, reading
 * GraphQL response data, registering pipeline interceptors on a PluginScope, and converting
 * ExtendedElveLix settings into TalvoVioData. Each step expects one argument type, and an argument
 * of the wrong type for a kind throws at the cast.
 */
package app.navigation7

import com.apollographql.apollo3.api.ApolloResponse
import app.config.PluginConfig
import app.course.details.PlayerMode
import app.graphql.CreateStripeCheckoutSessionData
import app.graphql.PayloadDto
import app.http.request.ListKey
import app.http.response.ReceivePhases
import app.http.transformers.PipelineTransformer
import app.http.transformers.ScopeHandler
import app.log.Logger2
import app.model.UserLocalSettingsModel
import app.plugins.PluginScope
import app.serialization.UserModel
import app.settings6.ExtendedElveLix
import app.timer.settings.SettingsHost
import app.timer.view.TalvoVioData
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success

/**
 * Several small functions in one class; [kind] selects the one that [invoke] runs.
 */
class PipelineFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Ignores host and always selects kind 29, which falls to the else branch and builds
     * TalvoVioData.
     */
    constructor(host: SettingsHost) : this(29)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // These are logging steps: the argument may be null because the cast is to Throwable?, and
        // Unit is returned so the function fits a consumer slot.
        0, 1, 3, 4, 6, 7, 8, 10, 13, 14, 16, 17, 19, 21 -> {
            Logger2.logError(p1 as Throwable?)
            Unit
        }
        // Returns true only for Success; Empty or any other Optional2 gives false, and a null
        // argument throws because the cast is non-null.
        2, 11, 20 -> (p1 as Optional2<*>) is Success<*>
        5 -> {
            Logger2.log("Updated local data ${p1 as UserLocalSettingsModel?}")
            Unit
        }
        // Logs only when the Boolean is true; false logs nothing, and both return Unit.
        9 -> {
            if (p1 as Boolean) {
                Logger2.log("Did update packs for unsubscribed user")
            }
            Unit
        }
        12 -> (p1 as Optional2<*>).getOrThrow() as UserModel?
        15 -> (p1 as PlayerMode.QA).value != null
        // Kind 18 negates a Boolean and kind 22 returns it unchanged, so true gives false for 18
        // and true for 22.
        18 -> !(p1 as Boolean)
        22 -> p1 as Boolean
        23 -> {
            // An empty list or a null first element both give Empty; listOf("a", "b") gives
            // Success("a").
            val first = (p1 as List<*>).firstOrNull()
            if (first != null) Success(first) else Empty
        }
        // Null data, payload or courseFragment gives an empty list; otherwise the result is a list
        // holding exactly one fragment.
        24 -> ((p1 as ApolloResponse<*>).data as PayloadDto?)?.payload?.courseFragment?.let { listOf(it) }
            ?: emptyList()
        // data is required: a response without data throws NullPointerException here instead of
        // returning null.
        25 -> ((p1 as ApolloResponse<*>).data!! as CreateStripeCheckoutSessionData).createStripeCheckoutSession
        26 -> {
            // Registers the default transformers on the send and receive pipelines.
            val scope = p1 as PluginScope
            // One transformer goes on the send side; both receive interceptors go into the same
            // parse phase, with ScopeHandler registered before the second transformer.
            scope.sendPipeline.intercept(ListKey.TRANSFORM, PipelineTransformer(3, 0, null))
            val receivePipeline = scope.receivePipeline
            val parsePhase = ReceivePhases.PARSE
            receivePipeline.intercept(parsePhase, ScopeHandler(scope, null))
            receivePipeline.intercept(parsePhase, PipelineTransformer(3, 1, null))
            Unit
        }
        27 -> {
            // Only checks for null: a null argument throws, and anything else returns Unit.
            p1!!
            Unit
        }
        28 -> {
            // Only checks the type: a null or non-PluginConfig argument throws, and anything else
            // returns Unit.
            p1 as PluginConfig
            Unit
        }
        else -> {
            val elveLix = p1 as ExtendedElveLix
            // Seven fields are copied from the settings in order; the last three constructor
            // arguments are fixed to false, true and null.
            TalvoVioData(
                elveLix.durationSeconds,
                elveLix.isEndBellEnabled,
                elveLix.lastlySelectedEndBell,
                elveLix.isCountdownEnabled,
                elveLix.startingCountdownDurationSeconds,
                elveLix.lastlySelectedStartBell,
                elveLix.isElveLixDismissed,
                false,
                true,
                null
            )
        }
    }
}
