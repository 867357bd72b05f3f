/*
 * Each interface method casts target to the type its mode picks, calls it and casts the result. A
 * mode that does not match the target's real type fails with ClassCastException only when the
 * method runs. onCallback and the two-argument apply ignore mode. test treats target as
 * FilterFunctions in every mode. accept casts to FeatureHandler for any mode outside 8 and 24–28.
 */
package app.quote2

import app.actions.ActionHandler
import com.apollographql.apollo3.api.ApolloResponse
import app.audio.AudioEvent
import app.cache.query.QueryFunctions
import app.content.ContentHandler
import app.content.ContentListHandler
import app.events.EventFunctions
import app.feature.FeatureHandler
import app.filters.FilterFunctions
import app.library.LibraryFunctions
import app.lists.ListCombiner
import app.playback.ActionFunctions
import app.playback.PlaybackResult
import app.playback.PlaybackUpdate
import app.playback.StreamFactory
import app.reactive.AsyncAction
import app.reactive.AsyncStream
import app.reactive.functions.PairMapper
import app.reactive.functions.ValueConsumer
import app.reactive.functions.ValueMapper
import app.reactive.functions.ValuePredicate
import app.sessions.SessionState
import app.steps.StepFunctions
import app.tasks.TaskFactory
import app.tracks.TrackStateFunctions
import app.ui.callbacks.ViewCallback
import app.ui.holders.IconButtonHolder
import app.util.CommonUtils
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Adapts a wrapped function object to the callback interfaces; the mode selects the target's type.
 */
class LambdaAdapter(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
) : ValueConsumer<Any?>,
    ValueMapper<Any, Any>,
    ValuePredicate<Any>,
    PairMapper<Any, Any, Any>,
    ViewCallback {
    /**
     * Copies the holder's icon button contentDescription into its tooltip. This method always
     * expects an IconButtonHolder target.
     */
    override fun onCallback() {
        val button = (target as IconButtonHolder).iconButton
        CommonUtils.setTooltipText(button, button.contentDescription)
    }

    override fun accept(value: Any?) {
        // 24 and 25 both cast to ActionHandler, and 26 and 27 to ContentHandler. For example, mode
        // 3 falls to else and needs a FeatureHandler.
        when (mode) {
            8 -> (target as ActionFunctions).invoke(value)
            24 -> (target as ActionHandler).invoke(value)
            25 -> (target as ActionHandler).invoke(value)
            26 -> (target as ContentHandler).invoke(value)
            27 -> (target as ContentHandler).invoke(value)
            28 -> (target as ContentListHandler).invoke(value)
            else -> (target as FeatureHandler).invoke(value)
        }
    }

    override fun apply(p0: Any): Any =
        when (mode) {
            // Casts the mapper's result to ApolloResponse<*>, so this mode only suits a QuoteListMapper
            // that returns the response, such as one in mode 0.
            0 -> (target as QuoteListMapper).invoke(p0) as ApolloResponse<*>
            // For example, mode 1 with a TaskFactory target returns its result, which must be an
            // AsyncAction. Any mode without its own branch, such as 6, runs StepFunctions and
            // requires a Unit result.
            1 -> (target as TaskFactory).invoke(p0) as AsyncAction
            2 -> (target as FilterFunctions).invoke(p0) as PlaybackUpdate
            4 -> (target as StreamFactory).invoke(p0) as AsyncStream
            5 -> (target as ActionFunctions).invoke(p0) as AsyncAction
            7 -> (target as EventFunctions).invoke(p0) as SessionState
            9 -> (target as FilterFunctions).invoke(p0) as PlaybackResult
            10 -> (target as QueryFunctions).invoke(p0) as AsyncStream
            11 -> (target as StepFunctions).invoke(p0) as AsyncStream
            13 -> (target as StepFunctions).invoke(p0) as AsyncAction
            16 -> (target as TrackStateFunctions).invoke(p0) as TrackPlaybackState
            17 -> (target as QueryFunctions).invoke(p0) as TrackPlaybackState
            18 -> (target as QueryFunctions).invoke(p0) as AudioEvent
            19 -> (target as TrackStateFunctions).invoke(p0) as TrackPlaybackState
            20 -> (target as LibraryFunctions).invoke(p0) as AsyncStream
            21 -> (target as TrackStateFunctions).invoke(p0) as TrackPlaybackState
            22 -> (target as QueryFunctions).invoke(p0) as SessionState
            else -> (target as StepFunctions).invoke(p0) as Unit
        }

    /**
     * Both branches behave alike: the FilterFunctions result must be a Boolean or the cast throws.
     */
    override fun test(p0: Any): Boolean =
        when (mode) {
            3 -> (target as FilterFunctions).invoke(p0) as Boolean
            else -> (target as FilterFunctions).invoke(p0) as Boolean
        }

    /**
     * Ignores mode. target must be a ListCombiner whose result is a List.
     */
    override fun apply(
        p0: Any,
        p1: Any,
    ): Any = (target as ListCombiner).invoke(p0, p1) as List<*>
}
