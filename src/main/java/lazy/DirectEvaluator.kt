package lazy

/**
 * An evaluator that directly calls the factory function every time it evaluates.
 *
 * This class ensures that the lazy function is executed each time, returning a fresh value
 * based on the factory function.
 *
 * @param function The function that produces the value for this lazy evaluation.
 */
internal class DirectEvaluator(function: (ParamsCursor) -> Any) : Evaluator(function) {
    /**
     * Calls the factory on every evaluation, so no result is shared between calls.
     */
    override fun evaluate(params: ParamsCursor): Any {
        return factory(params)
    }
}
