/*
 * Lets a stored function serve as a consumer, function, predicate or combiner callback; each
 * interface method casts target to a function type and calls it. Only the one-argument apply reads
 * kind. Kind 19 calls target and returns EmptyResult.INSTANCE instead of its result. Kind 24 logs
 * the Throwable's message and returns RetryResult without calling target.
 */
package app.addtime

import app.callbacks.ValueCombiner
import app.callbacks.ValueConsumer
import app.callbacks.ValueFunction
import app.callbacks.ValuePredicate
import app.logging.Logging
import app.navigation2.ContentInfoRepository
import app.results.EmptyResult
import app.util2.ResultSource
import app.work.RetryResult

/**
 * Adapts a Kotlin function [target] to the callback interfaces; [kind] selects the behaviour.
 */
class FunctionAdapter(
    val kind: Int,
    val target: Any?,
) : ValueConsumer<Any?>, ValueFunction<Any?, Any?>, ValuePredicate<Any?>, ValueCombiner<Any?, Any?, Any?> {

    /**
     * Stores target with kind 29, which apply treats as a plain call; repository is not kept.
     */
    constructor(target: ResultSource, repository: ContentInfoRepository) : this(29, target)

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any?): Boolean = (target as (Any?) -> Any?).invoke(value) as Boolean

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?, second: Any?): Any? = (target as (Any?, Any?) -> Any?).invoke(value, second)

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? = when (kind) {
        19 -> {
            (target as (Any?) -> Any?).invoke(value)
            EmptyResult.INSTANCE
        }
        24 -> {
            val error = value as Throwable
            val message = error.message
            Logging.logger.log("Retrying updating user content pointer " + target + ", " + message)
            RetryResult()
        }
        else -> (target as (Any?) -> Any?).invoke(value)
    }
}
