package fallback

import app.util.optional.Empty
import app.util.optional.Optional
import io.reactivex.rxjava3.core.Flowable

/**
 * Mode 0 takes a list, any other mode takes an optional value. Empty input is replaced by
 * [fallback]; otherwise the input is emitted ahead of [continuation].
 */
class ConditionalFallbackMapper(
    val fallback: () -> Flowable<Any>,
    val continuation: Flowable<Any>,
    val mode: Int,
) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        return when (mode) {
            0 -> {
                // A non-list input throws ClassCastException here.
                val list = it as List<*>
                // The input is wrapped and emitted ahead of the continuation.
                if (list.isEmpty()) fallback() else Flowable.concat(Flowable.just<Any>(list), continuation)
            }
            else -> {
                val optional = it as Optional<*>
                if (optional is Empty) fallback() else Flowable.concat(Flowable.just<Any>(optional), continuation)
            }
        }
    }
}
