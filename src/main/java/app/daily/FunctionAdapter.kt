/*
 * Routes calls made through many one-method interfaces to a single wrapped target. For accept and
 * for the one- and two-argument apply, the variant fixed at construction picks the type the target
 * is cast to. The other methods ignore the variant and always cast to one fixed type. A target of
 * the wrong type therefore fails with ClassCastException at the moment of the call, not at
 * construction.
 */
package app.daily

import app.combine.QuadCombiner
import app.common.ResultMapper
import app.common.TripleFunction
import app.functions2.SwitchFunction
import app.garrafen.CallbackDispatcher
import app.garrafen.GarraFenEventHandler
import app.garrafen.PlaybackStateHandler
import app.download.dialogs.DownloadDialogAction
import app.download.dialogs.DownloadEligibilityAction
import app.download.dialogs.DownloadErrorAction
import app.download.dialogs.DownloadPromptAction
import app.events.EventHandler
import app.handlers.ItemHandler
import app.mappers.ItemMapper
import app.wiring.ModuleLambda
import app.pairs.PairFunction
import app.dalrevio.SettingsStateCombiner
import androidx.compose.runtime.MutableState
import kw.f_2
import kw.g_2
import kw.i_2
import io.reactivex.rxjava3.functions.Function
import kw.n_2
import app.util2.u_2
import p8.t_2
/**
 * Adapts a function object to the functional interfaces below; [variant] selects the
 * target type for the one- and two-argument calls.
 */
class FunctionAdapter(
  @JvmField val variant: Int,
  @JvmField val target: Any
) : m<Any, Any>,
  kw.e_2<Any>,
  kw.b_2<Any, Any, Any>,
  i_2<Any>,
  h.b_2<Any?>,
  g_2<Any, Any, Any, Any>,
  t_2,
  n_2<Any, Any, Any, Any, Any, Any, Any>,
  f_2<Any, Any, Any, Any, Any> {

  /**
   * The target must be a MutableState holding a one-argument function. The state's value is read
   * on every call, so replacing that value changes what runs on the next call.
   */
  @Suppress("UNCHECKED_CAST")
  override fun a(p0: Any?) {
    ((target as MutableState<*>).value as Function1<Any?, Any?>).invoke(p0)
  }

  /**
   * Variants not listed here, including zero, fall through to GarraFenEventHandler, so a new
   * variant must be added explicitly or it will be cast to that type.
   */
  override fun accept(p0: Any) {
    when (variant) {
      // Variant 1 runs a DailyCourseFlow as a consumer, so whatever that flow's step returns is
      // discarded. The step that runs depends on the flow's own variant, not on this one.
      1 -> (target as DailyCourseFlow).invoke(p0)
      9 -> (target as PlaybackStateHandler).invoke(p0)
      10 -> (target as GarraFenEventHandler).invoke(p0)
      13 -> (target as EventHandler).invoke(p0)
      14 -> (target as GarraFenEventHandler).invoke(p0)
      16 -> (target as ItemHandler).invoke(p0)
      17 -> (target as GarraFenEventHandler).invoke(p0)
      19 -> (target as DownloadDialogAction).invoke(p0)
      21 -> (target as DownloadErrorAction).invoke(p0)
      22 -> (target as DownloadDialogAction).invoke(p0)
      23 -> (target as DownloadPromptAction).invoke(p0)
      else -> (target as GarraFenEventHandler).invoke(p0)
    }
  }

  /**
   * Any variant not listed here falls through to ItemMapper. For example, variant 8 casts the
   * target to ItemMapper.
   */
  override fun apply(p0: Any): Any =
    when (variant) {
      0 -> (target as DailyCourseFlow).invoke(p0)
      2 -> (target as ResultMapper).invoke(p0)
      3 -> (target as SwitchFunction).invoke(p0)
      // The ItemHandler result is dropped. The caller gets a Flowable that completes without
      // emitting any items.
      4 -> {
        (target as ItemHandler).invoke(p0)
        io.reactivex.rxjava3.core.Flowable.empty()
      }
      5 -> (target as CallbackDispatcher).invoke(p0)
      6 -> (target as CallbackDispatcher).invoke(p0)
      12 -> (target as EventHandler).invoke(p0)
      26 -> (target as DownloadEligibilityAction).invoke(p0)
      // Variant 27 casts the result to Boolean and throws if it is not one. Variant 26 returns the
      // result unchanged.
      27 -> (target as DownloadEligibilityAction).invoke(p0) as Boolean
      else -> (target as ItemMapper).invoke(p0)
    }

  /**
   * This method ignores the variant, as do c, d and h below.
   */
  override fun b(p0: Any, p1: Any, p2: Any, p3: Any): Any =
    (target as QuadCombiner).invoke(p0, p1, p2, p3)

  override fun c(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any, p5: Any): Any =
    (target as SettingsStateCombiner).combine(p0, p1, p2, p3, p4, p5)

  /**
   * The long and the u_2 are forwarded unchanged, together with the J field read from the target.
   */
  override fun d(p0: Long, p1: u_2) {
    k9.a.c(p0, p1, (target as ea.k_2).J)
  }

  override fun h(p0: Any, p1: Any, p2: Any): Any =
    (target as TripleFunction).invoke(p0, p1, p2)

  /**
   * Ignores the variant; the target must be a GarraFenEventHandler returning a Boolean.
   */
  override fun test(p0: Any): Boolean =
    (target as GarraFenEventHandler).invoke(p0) as Boolean

  /**
   * Only variant 7 goes to PairFunction. Every other variant, including 0, is cast to
   * ModuleLambda.
   */
  override fun apply(p0: Any, p1: Any): Any =
    when (variant) {
      7 -> (target as PairFunction).invoke(p0, p1)
      else -> (target as ModuleLambda).invoke(p0, p1)
    }
}
