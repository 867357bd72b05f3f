/*
 * Adapts plain function objects to several single-method callback interfaces. Each instance holds
 * a kind and a delegate, and every interface method casts the delegate to the type it expects and
 * forwards the arguments. Only accept, the one-argument apply and test read the kind; the other
 * methods ignore it. Method d is the only one with logic of its own: it chooses a launch
 * destination from nine inputs. A kind that does not match its delegate fails with a
 * ClassCastException on the first call, not at construction.
 */
package app.playback.history2

import actions.BoundAction
import aggregation.Combiner5
import androidx.lifecycle.f0_2
import combiners.Combiner4
import comparison.Comparer
import feature.FeatureCallback
import feature.FeatureState
import functions.FunctionWrapper
import handlers.Handler
import kotlin.jvm.internal.u0_2
import kw.l
import io.reactivex.rxjava3.functions.Function
import kw.n_2
import launch.DeepLink
import launch.Home
import launch.Idle
import launch.LaunchDestinationResolver
import launch.Loading
import launch.Paywall
import launch.RedeemInvite
import mappers.ResultMapper
import models.Model
import observers.EmitterObserver
import qw.p_2
import redeem.Completed
import redeem.Inactive
import redeem.Pending
import redeem.RedeemInviteState
import redeem.Redeemed
import redeem.Redeeming
import redeem.Unavailable
import redeem.Validating
import results.ResultData
import screen.ScreenState
import transforms.Transformer

class CallbackAdapter(@JvmField val kind: Int, @JvmField val delegate: Any) :
    n_2, m, kw.b_2, fw.i_2, kw.e_2, l, kw.h_2, kw.g_2 {

    /**
     * Kinds 22 and 24 go to a Handler, 27 to a FeatureCallback, and 23, 25 and any unlisted kind
     * to a Transformer; the delegate's return value is dropped.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            12 -> {
                (delegate as u0_2).invoke(p0)
            }
            22 -> {
                (delegate as Handler).invoke(p0)
            }
            23 -> {
                (delegate as Transformer).invoke(p0)
            }
            24 -> {
                (delegate as Handler).invoke(p0)
            }
            25 -> {
                (delegate as Transformer).invoke(p0)
            }
            27 -> {
                (delegate as FeatureCallback).invoke(p0)
            }
            else -> {
                (delegate as Transformer).invoke(p0)
            }
        }
    }

    /**
     * The kind fixes the result cast. Kind 1 is the final mapper of HistoryPager.filterHistory, so
     * its Transformer must return an IncrementalSyncResult. Unlisted kinds need a ResultMapper
     * that returns a List.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            1 -> (delegate as Transformer).invoke(p0) as IncrementalSyncResult
            3 -> (delegate as Transformer).invoke(p0) as Boolean
            4 -> (delegate as Transformer).invoke(p0) as Model
            6 -> (delegate as FunctionWrapper).invoke(p0) as Model
            7 -> (delegate as u0_2).invoke(p0) as fw.e_2
            8 -> (delegate as Transformer).invoke(p0) as Int
            9 -> (delegate as FunctionWrapper).invoke(p0) as fw.e_2
            10 -> (delegate as u0_2).invoke(p0) as fw.e_2
            13 -> (delegate as Transformer).invoke(p0) as Boolean
            15 -> (delegate as Transformer).invoke(p0) as Boolean
            17 -> (delegate as ResultMapper).invoke(p0) as ResultData
            18 -> (delegate as ResultMapper).invoke(p0) as ResultData
            19 -> (delegate as ResultMapper).invoke(p0) as List<*>
            20 -> (delegate as ResultMapper).invoke(p0) as ResultData
            else -> (delegate as ResultMapper).invoke(p0) as List<*>
        }
    }

    override fun b(p0: Any, p1: Any, p2: Any, p3: Any): Any {
        return (delegate as Combiner4).invoke(p0, p1, p2, p3) as ScreenState
    }

    override fun c(emitter: p_2) {
        val liveData = delegate as f0_2
        val observer = EmitterObserver(0, emitter)
        liveData.f(observer)
        val removeObserver = BoundAction(14, liveData, observer)
        val disposable = hw.a(0, removeObserver)
        val serial = emitter.b
        lw.c_2.d(serial, disposable)
    }

    override fun d(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any, p5: Any, p6: Any, p7: Any, p8: Any): Any {
        // The cast only checks the delegate's type; the decision below reads nothing from it.
        delegate as LaunchDestinationResolver
        val isUserSubscribed = p0 as Boolean
        val redeemInviteState = p1 as RedeemInviteState
        val isProcessingDeepLink = p2 as Boolean
        val isPendingDeepLink = p3 as Boolean
        val shouldDisplayTrialStarted = p4 as Boolean
        val isPlayingTrack = p5 as Boolean
        val isHomeLoaded = p6 as Boolean
        val isEnforcingPaywall = p7 as Boolean
        val isOnboardingFinished = p8 as Boolean
        // A Completed invite with home loaded skips every check and returns Home. Otherwise the
        // rules run in order and the first match wins. Inactive with the paywall enforced, no
        // track playing and no pending deep link gives Paywall. Pending with the paywall not
        // enforced gives Loading.
        if (redeemInviteState != Completed || !isHomeLoaded) {
            if (isEnforcingPaywall && !isPlayingTrack && !isPendingDeepLink &&
                listOf<RedeemInviteState>(Inactive, Pending).contains(redeemInviteState)
            ) {
                return Paywall
            }
            // Completed can only reach this point while home is not loaded, so it shows Loading
            // until that flag turns true.
            if (listOf<RedeemInviteState>(Pending, Validating, Redeeming, Completed).contains(redeemInviteState)) {
                return Loading
            }
            if (redeemInviteState is Redeemed) {
                return RedeemInvite(redeemInviteState.first, redeemInviteState.second)
            }
            if (isPendingDeepLink && isOnboardingFinished &&
                listOf<RedeemInviteState>(Unavailable, Inactive).contains(redeemInviteState)
            ) {
                return DeepLink
            }
            // Reached when no earlier rule matched. If trial-started is not to be shown, the
            // result is Idle, or Loading while a deep link is being processed.
            if (!shouldDisplayTrialStarted || isPlayingTrack || !isHomeLoaded) {
                if (!isProcessingDeepLink) {
                    return Idle
                }
                return Loading
            }
            if (!isUserSubscribed) {
                return Paywall
            }
        }
        return Home
    }

    override fun e(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any): Any {
        return (delegate as Combiner5).combine(p0, p1, p2, p3, p4) as FeatureState
    }

    /**
     * Kind 0 is the page check of filterHistory and hands the PageScanResult to PageSizeCheck kind
     * 0; other kinds need a Transformer that returns Boolean.
     */
    override fun test(p0: Any): Boolean {
        return when (kind) {
            0 -> (delegate as PageSizeCheck).invoke(p0)
            5 -> (delegate as Transformer).invoke(p0) as Boolean
            else -> (delegate as Transformer).invoke(p0) as Boolean
        }
    }

    override fun apply(p0: Any, p1: Any): Any {
        return (delegate as Comparer).invoke(p0, p1) as Boolean
    }
}
