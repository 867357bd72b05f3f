package app.tooltip

import app.store.g1_2
import app.store.h1_2

/**
 * Reads one of two values from the pager state; [branch] selects which one.
 */
class ScopeInvoker(val owner: l0.b_2, val branch: Int) : () -> Any? {
    /**
     * Branch 0 casts owner.d.c to h1_2 and any other branch casts owner.d.d to g1_2; a wrong field
     * type fails with ClassCastException.
     */
    override fun invoke(): Any? {
        return when (branch) {
            0 -> (owner.d.c as h1_2).f()
            else -> (owner.d.d as g1_2).f()
        }
    }
}
