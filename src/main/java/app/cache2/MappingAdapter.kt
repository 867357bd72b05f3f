/*
 * Adapts wrapped Kotlin functions to the RxJava 2 Function, Function3 and Predicate interfaces.
 * The one-argument apply casts delegate to the concrete type chosen by kind, invokes it and casts
 * the result to the type its caller expects; kinds not listed, such as 20 to 22 and 26, fall
 * through to CourseQueryAction. The three-argument apply ignores kind and always expects
 * LibraryComposables, and test always uses PackMapper. A wrong pairing of delegate and kind fails
 * at runtime with ClassCastException, not at compile time.
 */
package app.cache2

import app.actions.ContentLambda
import app.cache.query.CourseQueryAction
import app.cache.query.DatabaseQueryTask
import app.cache.query.EntryMapper
import app.library2.LibraryComposables
import app.search.DispatchLambda
import app.util.optional.Optional2
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import result.Cursor2

// Wraps a Kotlin function so it can be used as an Rx mapper or predicate; kind picks the delegate's concrete type.
class MappingAdapter(private val delegate: kotlin.Function<*>, private val kind: Int) :
  Function<Any, Any>, Predicate<Any>, Function3<Any, Any, Any, Any> {
  override fun apply(p0: Any): Any =
    when (kind) {
            // The result cast is checked at runtime, so a delegate returning another type throws
            // here rather than further down the stream.
            0 -> (delegate as FunctionAdapter6).invoke(p0) as Cursor2
            1 -> (delegate as RepositoryMapper).invoke(p0) as Cursor2
            2 -> (delegate as PackMapper).invoke(p0) as List<*>
            3 -> (delegate as DispatchLambda).invoke(p0) as List<*>
            4 -> (delegate as PackMapper).invoke(p0) as List<*>
            5 -> (delegate as ListForwarder).invoke(p0) as List<*>
            6 -> (delegate as ListForwarder).invoke(p0) as List<*>
            7 -> (delegate as MomentIdMapper).invoke(p0) as List<*>
            8 -> (delegate as ContentLambda).invoke(p0) as List<*>
            9 -> (delegate as DatabaseQueryTask).invoke(p0) as Optional2<*>
            10 -> (delegate as MomentIdMapper).invoke(p0) as Cursor2
            11 -> (delegate as MomentIdMapper).invoke(p0) as Cursor2
            12 -> (delegate as PackLookup).invoke(p0) as Cursor2
            13 -> (delegate as EntryMapper).invoke(p0) as Cursor2
            14 -> (delegate as PackMapper).invoke(p0) as List<*>
            15 -> (delegate as ContentLambda).invoke(p0) as List<*>
            16 -> (delegate as PackMapper).invoke(p0) as List<*>
            17 -> (delegate as PackOpMapper2).invoke(p0) as fw.e_2
            18 -> (delegate as PackOpMapper2).invoke(p0) as fw.e_2
            19 -> (delegate as PackLookup).invoke(p0) as Cursor2
            23 -> (delegate as FunctionAdapter6).invoke(p0) as List<*>
            24 -> (delegate as FunctionAdapter6).invoke(p0) as List<*>
            25 -> (delegate as PackMapper).invoke(p0) as Map<*, *>
            // Kind 27 yields a boxed Int, the only numeric result among these cases.
            27 -> (delegate as PackMapper).invoke(p0) as Int
            28 -> (delegate as PackOpMapper).invoke(p0) as fw.e_2
            else -> {
                (delegate as CourseQueryAction).invoke(p0) as Optional2<*>
            }
        }

  override fun apply(p0: Any, p1: Any, p2: Any): Any =
    (delegate as LibraryComposables).invoke(p0, p1, p2) as Map<*, *>

  /**
   * Kinds 20 and 21 do the same as the default branch, so every kind goes through PackMapper and
   * must return a Boolean.
   */
  override fun test(p0: Any): Boolean =
    when (kind) {
            20 -> (delegate as PackMapper).invoke(p0) as Boolean
            21 -> (delegate as PackMapper).invoke(p0) as Boolean
            else -> {
                (delegate as PackMapper).invoke(p0) as Boolean
            }
        }

}
