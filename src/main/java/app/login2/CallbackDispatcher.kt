package app.login2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
/**
 * Adapts a Kotlin function to the Rx callback interfaces; [kind] tells the call site it was made for.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(private val target: kotlin.Function<*>, private val kind: Int) :
  Consumer<Any>, Function<Any, Any>, Function4<Any, Any, Any, Any, Any>, Predicate<Any> {

  /**
   * Any return value of the target is dropped.
   */
  override fun accept(value: Any) {
    (target as (Any) -> Any?).invoke(value)
  }

  /**
   * The target must take one argument; a wrong target type fails with a cast exception at call
   * time.
   */
  override fun apply(value: Any): Any =
    when (kind) {
      // For kind 24 the target's own result is discarded and io.reactivex.rxjava3.core.Flowable.empty() is returned instead.
      24 -> {
        (target as (Any) -> Any?).invoke(value)
        io.reactivex.rxjava3.core.Flowable.empty<Any>()
      }
      else -> (target as (Any) -> Any).invoke(value)
    }

  override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any =
    (target as (Any, Any, Any, Any) -> Any).invoke(t1, t2, t3, t4)

  /**
   * The target must return a Boolean, or the cast fails when invoked.
   */
  override fun test(value: Any): Boolean = (target as (Any) -> Boolean).invoke(value)
}
