package lazy

/**
 * Base class for evaluating a lazy value.
 * This class holds a factory function that produces the value when evaluated.
 *
 * @property factory The function responsible for producing the value.
 */
sealed class Evaluator(protected val factory: (ParamsCursor) -> Any) {
    /**
     * Evaluates the lazy value.
     */
    abstract fun evaluate(params: ParamsCursor): Any
}
