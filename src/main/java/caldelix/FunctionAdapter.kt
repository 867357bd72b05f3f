/*
 * Lets one object stand in for several functional interfaces at once. accept, apply, test and the
 * two-argument apply each switch on caseId, cast delegate to the function type that call site
 * used, and cast the result to the type that site expects. An id that matches no branch of a
 * method falls to that method's else branch, so a mismatched id fails with ClassCastException at a
 * cast rather than with an explicit error. Here GetCaldeLixStateUseCase uses id 0 and
 * EnrollCaldeLixUseCase uses id 5.
 */
package caldelix

import app.functions4.LambdaDispatcher
import app.home.HomeViewItem
import app.home.HomeViewModelAction
import app.home.StateMapper
import lambdas.ParamLambda
import packs.PacksForParamsLambda
import app.paywall.MultiplexFunction1
import app.lambdas2.SwitchLambda
import ui.ContentUiFunction
import app.util.optional.Optional2

/**
 * Wraps a function so that it can be passed as a consumer, mapper, predicate or combiner;
 * [caseId] tells which call site created it and so how [delegate] is called.
 */
class FunctionAdapter(
  @JvmField val delegate: ix.g_2,
  @JvmField val caseId: Int
) : kw.m, kw.b_2, kw.n_2, kw.e_2 {

  /**
   * Consumer path: ids 16, 17, 21 and 22 call a StateMapper, id 23 calls a ContentUiFunction, and
   * 26 and every other id call a HomeViewModelAction.
   */
  override fun accept(t: Any?) {
    when (this.caseId) {
      16 -> {
        (delegate as StateMapper).invoke(t)
      }
      17 -> {
        (delegate as StateMapper).invoke(t)
      }
      21 -> {
        (delegate as StateMapper).invoke(t)
      }
      22 -> {
        (delegate as StateMapper).invoke(t)
      }
      23 -> {
        (delegate as ContentUiFunction).invoke(t)
      }
      26 -> {
        (delegate as HomeViewModelAction).invoke(t)
      }
      else -> {
        (delegate as HomeViewModelAction).invoke(t)
      }
    }
  }

  /**
   * Mapper path: the result cast checks the delegate's output at each call; for example, id 7
   * throws if the ParamLambda returns anything but an Int.
   */
  override fun apply(t: Any): Any {
    when (this.caseId) {
      0 -> {
        // Ids 0 and 2 share this cast; GetCaldeLixStateUseCase passes 0.
        return (delegate as CaldeLixFlowFunction).invoke(t) as b40.a
      }
      2 -> {
        return (delegate as CaldeLixFlowFunction).invoke(t) as b40.a
      }
      3 -> {
        return (delegate as ContentUiFunction).invoke(t) as CaldeLixData
      }
      5 -> {
        return (delegate as SwitchLambda).invoke(t) as fw.e_2
      }
      6 -> {
        return (delegate as MultiplexFunction1).invoke(t) as fw.e_2
      }
      7 -> {
        return (delegate as ParamLambda).invoke(t) as Int
      }
      8 -> {
        // Ids 8 and 9 both call a CaldeLixResultHandler, whose step is fixed by its own stepIndex,
        // not by caseId.
        return (delegate as CaldeLixResultHandler).invoke(t) as fw.e_2
      }
      9 -> {
        return (delegate as CaldeLixResultHandler).invoke(t) as fw.e_2
      }
      10 -> {
        return (delegate as ContentUiFunction).invoke(t) as Boolean
      }
      12 -> {
        return (delegate as ContentUiFunction).invoke(t) as Pair<*, *>
      }
      13 -> {
        return (delegate as ContentUiFunction).invoke(t) as Pair<*, *>
      }
      14 -> {
        return (delegate as PacksForParamsLambda).invoke(t) as Optional2<*>
      }
      15 -> {
        return (delegate as PacksForParamsLambda).invoke(t) as fw.e_2
      }
      18 -> {
        return (delegate as StateMapper).invoke(t) as HomeViewItem
      }
      20 -> {
        return (delegate as ContentUiFunction).invoke(t) as Optional2<*>
      }
      25 -> {
        return (delegate as StateMapper).invoke(t) as fw.e_2
      }
      else -> {
        return (delegate as StateMapper).invoke(t) as fw.e_2
      }
    }
  }

  /**
   * Predicate path: ids 4, 11 and 19 call a ContentUiFunction and all others a
   * HomeViewModelAction; a non-Boolean result throws ClassCastException.
   */
  override fun test(t: Any): Boolean {
    when (this.caseId) {
      4 -> {
        return (delegate as ContentUiFunction).invoke(t) as Boolean
      }
      11 -> {
        return (delegate as ContentUiFunction).invoke(t) as Boolean
      }
      19 -> {
        return (delegate as ContentUiFunction).invoke(t) as Boolean
      }
      else -> {
        return (delegate as HomeViewModelAction).invoke(t) as Boolean
      }
    }
  }

  /**
   * Two-argument combiner; only caseId 1 yields CaldeLixData, every other id is read as a Pair.
   */
  override fun apply(t1: Any, t2: Any): Any {
    when (this.caseId) {
      1 -> {
        return (delegate as LambdaDispatcher).invoke(t1, t2) as CaldeLixData
      }
      else -> {
        return (delegate as LambdaDispatcher).invoke(t1, t2) as Pair<*, *>
      }
    }
  }
}
