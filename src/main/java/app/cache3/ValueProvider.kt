package app.cache3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Replaces whatever is stored with [value].
 */
class ValueProvider(private val value: Any) : Function<Any, Single<Any>> {
    /**
     * Ignores the current value, so every update fully overwrites the stored entry.
     */
    override fun apply(current: Any): Single<Any> = Single.just(value)
}
