package app.downloads

class FunctionApplier(
  val function: Function1<Any?, Any?>,
  val kind: Int,
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any> {

  /**
   * The wrapped function must return a Boolean here, or the cast throws.
   */
  override fun test(o: Any): Boolean {
    return function.invoke(o) as Boolean
  }

  // Every kind forwards to the wrapped function; only the expected result type differs.
  override fun apply(o: Any): Any {
    return function.invoke(o) as Any
  }
}
