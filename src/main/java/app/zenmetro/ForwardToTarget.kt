package app.zenmetro

import app.util.optional.Optional

/**
 * Adapts a cached state holder into a callback that pushes each refreshed value into it.
 */
class ForwardToTarget(
    val target: kotlinx.coroutines.flow.MutableStateFlow<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    // kind picks the value type pushed into the target: 0 a map, 1 a list, otherwise an optional
    override fun invoke(it: Any?) {
        when(kind) {
            // The cast must match the state's initial value; a value of another type throws
            // ClassCastException.
            0 -> target.value = it as Map<*, *>
            1 -> target.value = it as List<*>
            else -> target.value = it as Optional<*>
        }
    }
}
