/*
 * Keeps one value in a MutableStateFlow and changes it only through compare-and-set retry loops,
 * so concurrent writers never overwrite each other's result. The constructor picks the value's
 * kind: the no-argument one starts at e1_2 for b and d, the Int one starts with a zeroed IntArray
 * for c. The method a forwards the flow to a collector and does not return on its own.
 */
package t5

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

public class z_2 {
    public val a_2: MutableStateFlow<Any>
    /**
     * Throws ClassCastException if this instance was built with the Int constructor.
     */
    public open fun b(): d1_2 = a_2.value as d1_2

    public open suspend fun a(collector: FlowCollector<Any>) {
        a_2.collect(collector)
    }

    constructor() {
        a_2 = MutableStateFlow<Any>(e1_2)
    }

    // An e_2 state is only replaced by a state with a higher version; an i0_2 state is kept.
    public open fun d(newState: d1_2) {
        // The loop rereads the value and recomputes until compareAndSet succeeds, so a write by
        // another thread in between causes a retry.
        var oldState: Any
        var newStateToSet: d1_2
        do {
            oldState = a_2.value
            val currentState = oldState as d1_2
            newStateToSet = when (currentState) {
                is t0_2, e1_2 -> newState
                is e_2 -> {
                    // Compares the a fields. If the current a is 3, a new a of 5 replaces it, but
                    // a new a of 3 keeps the current state.
                    if (newState.a > currentState.a) newState else currentState
                }
                is i0_2 -> currentState
                is s0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
        } while (!a_2.compareAndSet(oldState, newStateToSet))
    }

    // Increments the counter at every index contained in tableIds.
    public open fun c(tableIds: Set<Int>) {
        // An empty set returns at once, and indices outside 0 until size are never matched.
        if (!tableIds.isEmpty()) {
            var oldState: Any
            var newState: IntArray
            do {
                oldState = a_2.value
                val oldArray = oldState as IntArray
                val size = oldArray.size
                // A new array is built so compareAndSet sees a different object. For example, size
                // 3 with {0, 2} turns [1,1,1] into [2,1,2].
                newState = IntArray(size) { index ->
                    if (tableIds.contains(index)) oldArray[index] + 1 else oldArray[index]
                }
            } while (!a_2.compareAndSet(oldState, newState))
        }
    }

    /**
     * A negative size makes IntArray throw.
     */
    constructor(size: Int) {
        a_2 = MutableStateFlow<Any>(IntArray(size))
    }
}
