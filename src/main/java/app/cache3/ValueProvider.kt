package app.cache3

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Replaces whatever is stored with [value].
 */
class ValueProvider(private val value: Any) : Function<Any, Single<Any>> {
    /**
     * Ignores the current value, so every update fully overwrites the stored entry.
     */
    override fun apply(current: Any): Single<Any> = Single.just(value)
}
