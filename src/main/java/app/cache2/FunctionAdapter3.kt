/*
 * Adapts one wrapped function object to three callback shapes: single-argument apply,
 * single-argument test and two-argument apply. The kind code, fixed at construction, decides which
 * function type the delegate is cast to and which result type is expected. A delegate that does
 * not fit its kind fails with ClassCastException on the first call. The single-argument methods
 * split the codes: test handles 2, 6 and 11, and apply lists most others. Each method sends
 * unlisted codes to a default branch.
 */
package app.cache2

import app.actions.ContentLambda
import app.async.Completion
import app.cache.query.DatabaseQueryTask
import app.cache.query.EntryMapper
import app.data.DataResult
import app.function.BaseFunction
import app.reactive.Combiner
import app.reactive.Consumer3
import app.reactive.Predicate2
import app.ui.ItemListMapper
import app.util.optional.Optional2 as Optional

// kind selects which wrapped function is invoked and how its result is cast
class FunctionAdapter3(val `delegate`: BaseFunction, val `kind`: Int) : Consumer3, Predicate2, Combiner {
  /**
   * Any code not listed here, including 2, 6, 11, 18 and 23, falls to the ListFunction default.
   * Several codes share the same cast, for example 9 and 10.
   */
  public override fun apply(`param`: Any?): Any? {
    return when (kind) {
      0 -> {
        (delegate as ResultFunction).invoke(param) as DataResult
      }
      1 -> {
        (delegate as CompletionFunction).invoke(param) as Completion
      }
      // CacheFunction is expected to return different types under different kinds: Optional for 3,
      // List for 4 and Int for 8. So the kind must match what that delegate returns.
      3 -> {
        (delegate as CacheFunction).invoke(param) as Optional
      }
      4 -> {
        (delegate as CacheFunction).invoke(param) as List<*>
      }
      5 -> {
        (delegate as EntryMapper).invoke(param) as List<*>
      }
      7 -> {
        (delegate as ContentLambda).invoke(param) as List<*>
      }
      8 -> {
        (delegate as CacheFunction).invoke(param) as Int
      }
      9 -> {
        (delegate as DatabaseQueryTask).invoke(param) as List<*>
      }
      10 -> {
        (delegate as DatabaseQueryTask).invoke(param) as List<*>
      }
      12 -> {
        (delegate as DatabaseQueryTask).invoke(param) as DataResult
      }
      13 -> {
        (delegate as CacheFunction).invoke(param) as List<*>
      }
      14 -> {
        (delegate as ItemListMapper).invoke(param) as List<*>
      }
      15 -> {
        (delegate as CacheFunction).invoke(param) as List<*>
      }
      16 -> {
        (delegate as ResultFunction).invoke(param) as DataResult
      }
      17 -> {
        (delegate as CacheFunction).invoke(param) as List<*>
      }
      19 -> {
        (delegate as ContentLambda).invoke(param) as List<*>
      }
      20 -> {
        (delegate as ContentLambda).invoke(param) as List<*>
      }
      21 -> {
        (delegate as ListFunction).invoke(param) as List<*>
      }
      22 -> {
        (delegate as OptionalListFunction).invoke(param) as Optional
      }
      24 -> {
        (delegate as ContentLambda).invoke(param) as List<*>
      }
      25 -> {
        (delegate as ItemListMapper).invoke(param) as List<*>
      }
      26 -> {
        (delegate as OptionalFunction).invoke(param) as Optional
      }
      27 -> {
        (delegate as OptionalListFunction).invoke(param) as List<*>
      }
      28 -> {
        (delegate as ListFunction).invoke(param) as DataResult
      }
      else -> {
        (delegate as ListFunction).invoke(param) as List<*>
      }
    }
  }

  /**
   * Only 2, 6 and 11 use a CacheFunction. Every other code, including those apply handles, casts
   * the delegate to OptionalFunction, whose result must be a Boolean.
   */
  public override fun test(`param`: Any?): Boolean {
    return when (kind) {
      2 -> {
        (delegate as CacheFunction).invoke(param) as Boolean
      }
      6 -> {
        (delegate as CacheFunction).invoke(param) as Boolean
      }
      11 -> {
        (delegate as CacheFunction).invoke(param) as Boolean
      }
      else -> {
        (delegate as OptionalFunction).invoke(param) as Boolean
      }
    }
  }

  /**
   * Does not read kind. It works for any code as long as the delegate is a PairListFunction, and a
   * result that is not a List throws.
   */
  public override fun apply(`p1`: Any?, `p2`: Any?): Any? = (delegate as PairListFunction).invoke(p1, p2) as List<*>
}
