package lazy

/**
 * An evaluator that caches the value once it has been evaluated for the first time.
 *
 * This class ensures that the factory function is executed only once and stores the result
 * in a cache. Subsequent calls to `evaluate` will return the cached value.
 *
 * @param function The function that produces the value for this lazy evaluation.
 */
internal class CachingEvaluator(function: (ParamsCursor) -> Any) : Evaluator(function) {
    /**
     * Null means not yet evaluated.
     */
    private var cachedValue: Any? = null

    override fun evaluate(params: ParamsCursor): Any {
        // The factory returns non-null Any, so a cached value is never null and the factory runs
        // once, barring concurrent first calls.
        return cachedValue ?: factory(params).also { cachedValue = it }
    }
}
