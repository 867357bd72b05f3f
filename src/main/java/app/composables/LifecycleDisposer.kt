/*
 * Undoes a registration when disposed, with variant choosing what to undo and the three values
 * cast to that variant's types. Variants 0 and 2 remove an observer from a lifecycle owner.
 * Variant 3 writes a registry's saved state back into a store. The other variants remove an entry
 * from a collection and also pass it to a second object.
 */
package app.composables

import androidx.lifecycle.LifecycleOwner
import e.d_2
import app.store.a0_2
import kotlin.jvm.internal.Ref

class LifecycleDisposer(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val variant: Int,
) : a0_2 {

    /**
     * Puts the owner first, the action second and the observer third, which builds variant 2.
     */
    constructor(
        action: Function0<*>,
        owner: LifecycleOwner,
        observer: a3.n3_2,
    ) : this(owner, action, observer, 2)

    override fun dispose() {
        when (variant) {
            0 -> {
                (first as LifecycleOwner).lifecycle.c(second as LifecycleCallback)
                ((third as Ref.ObjectRef<*>).element as d_2?)?.a()
            }
            1 -> {
                val platform = second as za.m
                (first as bb.q_2).b().c(platform)
                (third as w1.q_2).remove(platform)
            }
            2 -> {
                (second as Function0<*>).invoke()

                (first as LifecycleOwner).lifecycle.c(third as a3.n3_2)
            }
            3 -> {
                val store = (first as v1.d_2)
                val cache = store.b
                val key = second
                // Only the registry that is still registered for the key saves its state
                if (cache.k(key) === third as v1.i_2) {
                    store.a_2.let {
                        val newValue = third.b()
                        // An empty result deletes the key instead of storing an empty value.
                        if (newValue.isEmpty()) {
                            it.remove(key)
                        } else {
                            it[key] = newValue
                        }
                    }
                }
            }
            else -> {
                (first as w1.q_2)
                    .remove(second)
                (third as x.p_2).e.k(second)
            }
        }
    }
}
