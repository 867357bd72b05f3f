/*
 * Puts one delegate callback behind one-, two- and three-argument interfaces, fixing the kind at
 * construction. Each call casts the delegate to the type its kind expects, invokes it and casts
 * the result. A delegate that does not match its kind is accepted silently and only fails with
 * ClassCastException when called.
 */
package app.renvato

import app.util.optional.Optional2
import checks.CheckLambdas
import checks.LookupLambdas
import combine.StateCombiner
import content.ContentLambdas
import cursor.Cursor2
import effects.EffectCallbacks
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pairs.PairCombiner
import playbackprogress.PlaybackProgress
import player.PlayerLambdas
import progress.SaveProgressLambdas
import screen.ScreenLambdas
import screen.ScreenState
import sync.SyncLambdas
import updates.UpdateCallbacks
import userwork.UserWorkLambdas
import workresult.WorkFailure
import workresult.WorkResult

/**
 * Adapts a wrapped callback to the functional interfaces; [kind] selects the
 * callback's type and the type its result is cast to.
 */
class FunctionAdapter(private val kind: Int, private val delegate: Any) : kw.e_2, kw.m, kw.b_2, kw.f_2, kw.n_2 {
    /**
     * Kinds 0, 2, 3 and 8 each name a delegate type. Any other kind falls through to
     * EffectCallbacks, so the delegate must then be one.
     */
    override fun accept(param1: Any?) {
        when (kind) {
            0 -> (delegate as LanderEventHandler).invoke(param1)
            2 -> (delegate as UpdateCallbacks).invoke(param1)
            3 -> (delegate as EffectCallbacks).invoke(param1)
            8 -> (delegate as ScreenLambdas).invoke(param1)
            else -> (delegate as EffectCallbacks).invoke(param1)
        }
    }

    /**
     * Kinds not listed, such as 0, 5 or 15, land in the else branch and need a ContentLambdas
     * delegate returning fw.y_2.
     */
    override fun apply(param1: Any?): Any? {
        return when (kind) {
            1 -> (delegate as PlayerLambdas).invoke(param1) as TrackPlaybackState
            4 -> (delegate as SyncLambdas).invoke(param1) as fw.e_2
            6 -> (delegate as ScreenLambdas).invoke(param1) as Cursor2
            10 -> (delegate as PlayerLambdas).invoke(param1) as Optional2<*>
            11 -> (delegate as UserWorkLambdas).invoke(param1) as fw.y_2
            12 -> (delegate as UserWorkLambdas).invoke(param1) as WorkResult
            13 -> (delegate as PlayerLambdas).invoke(param1) as Optional2<*>
            14 -> (delegate as PlayerLambdas).invoke(param1) as Optional2<*>
            16 -> (delegate as SaveProgressLambdas).invoke(param1) as fw.e_2
            // Kind 17 holds the PlaybackProgress being saved and takes the failure as its
            // argument. It logs both at debug level and returns WorkFailure, so the error becomes
            // a result instead of propagating.
            17 -> {
                val progress = delegate as PlaybackProgress
                val error = param1 as Throwable
                timber.log.Timber.d("Failed to save playback progress " + progress + " " + error)
                WorkFailure()
            }
            18 -> (delegate as UserWorkLambdas).invoke(param1) as fw.y_2
            19 -> (delegate as UserWorkLambdas).invoke(param1) as WorkResult
            20 -> (delegate as CheckLambdas).invoke(param1) as Boolean
            21 -> (delegate as LookupLambdas).invoke(param1) as Optional2<*>
            22 -> (delegate as PlayerLambdas).invoke(param1) as List<*>
            23 -> (delegate as LookupLambdas).invoke(param1) as Optional2<*>
            24 -> (delegate as LookupLambdas).invoke(param1) as fw.e_2
            25 -> (delegate as CheckLambdas).invoke(param1) as Boolean
            26 -> (delegate as ContentLambdas).invoke(param1) as Cursor2
            27 -> (delegate as UserWorkLambdas).invoke(param1) as fw.e_2
            28 -> (delegate as ContentLambdas).invoke(param1) as fw.e_2
            else -> (delegate as ContentLambdas).invoke(param1) as fw.y_2
        }
    }

    /**
     * Ignores kind: the delegate must always be a StateCombiner.
     */
    override fun h(param1: Any?, param2: Any?, param3: Any?): Any? {
        return (delegate as StateCombiner).invoke(param1, param2, param3) as ScreenState
    }

    /**
     * Ignores kind and needs a PlayerLambdas delegate; a null or non-Boolean result throws.
     */
    override fun test(param1: Any?): Boolean {
        return (delegate as PlayerLambdas).invoke(param1) as Boolean
    }

    override fun apply(param1: Any?, param2: Any?): Any? {
        return (delegate as PairCombiner).invoke(param1, param2) as Pair<*, *>
    }
}
