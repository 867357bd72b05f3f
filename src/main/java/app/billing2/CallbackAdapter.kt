/*
 * Forwards each callback-interface call to the wrapped delegate, with id choosing which lambda
 * type the delegate is cast to before it is invoked. The cast is unchecked against the real
 * delegate, so a delegate whose type does not match its id fails with ClassCastException on the
 * first call. Each method has its own table, so one id can reach different types; for example, id
 * 7 goes to CombineLambda in the two-argument apply but to PlayerLambda in accept.
 */
package app.billing2

import combining.CombineLambda
import common.Delegate
import content.ContentLambda
import events.EventLambda
import functions.BiFunction
import functions.Consumer
import functions.MapFunction
import functions.Predicate
import lambdas.BoundLambda
import listing.ListingLambda
import loaders.LoaderLambda
import pairing.PairLambda
import player.PlayerLambda
import progress.ProgressFunction
import progress.ProgressLambda

/**
 * Exposes [delegate] through the callback interfaces; [id] selects the delegate's type.
 */
class CallbackAdapter(
  val delegate: Delegate,
  val id: Int,
) : Consumer, MapFunction, Predicate, BiFunction {
  /**
   * Any id not listed, such as 0, 4 or 7, falls to PlayerLambda.
   */
  override fun accept(value: Any?) {
    when (id) {
      2 -> (delegate as BoundLambda).invoke(value)
      3 -> (delegate as PlayerLambda).invoke(value)
      5 -> (delegate as ContentLambda).invoke(value)
      6, 9, 16, 17, 18, 21, 22, 23, 25, 26 -> (delegate as EventLambda).invoke(value)
      8 -> (delegate as ListingLambda).invoke(value)
      28 -> (delegate as ContentLambda).invoke(value)
      else -> (delegate as PlayerLambda).invoke(value)
    }
  }

  /**
   * Ids 0 and 1 expect a QuoteActionMapper; unlisted ids fall to ProgressFunction.
   */
  override fun apply(value: Any): Any? = when (id) {
    0, 1 -> (delegate as QuoteActionMapper).invoke(value)
    4 -> (delegate as PlayerLambda).invoke(value)
    11 -> (delegate as ListingLambda).invoke(value)
    12 -> (delegate as BoundLambda).invoke(value)
    13 -> (delegate as LoaderLambda).invoke(value)
    14 -> (delegate as ContentLambda).invoke(value)
    15 -> (delegate as PlayerLambda).invoke(value)
    20 -> (delegate as ProgressLambda).invoke(value)
    else -> (delegate as ProgressFunction).invoke(value)
  }

  /**
   * Ignores id entirely and requires the delegate's result to be a Boolean, or the cast throws.
   */
  override fun test(value: Any): Boolean =
    (delegate as ProgressLambda).invoke(value) as Boolean

  /**
   * Only id 7 reaches CombineLambda; every other id uses PairLambda.
   */
  override fun apply(first: Any, second: Any): Any? = when (id) {
    7 -> (delegate as CombineLambda).invoke(first, second)
    else -> (delegate as PairLambda).invoke(first, second)
  }
}
