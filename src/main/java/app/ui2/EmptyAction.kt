/*
 * A zero-argument action that does nothing, with a shared EMPTY instance that callers can reuse.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

class EmptyAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {

    companion object {
        @JvmField
        val EMPTY = EmptyAction(0)
    }

    override fun invoke() {
        // No-op
    }
}
