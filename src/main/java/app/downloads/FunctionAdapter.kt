package app.downloads

/**
 * The kind decides whether the wrapped function's own result is returned or replaced by a fixed
 * value.
 */
class FunctionAdapter(val function: Function1<Any, Any>, val kind: Int) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(p0: Any): Any {
        return when (kind) {
            // These functions only run for their side effect and complete right away.
            2, 16 -> {
                function(p0)
                io.reactivex.rxjava3.core.Completable.complete()
            }

            else -> function(p0)
        }
    }
}
