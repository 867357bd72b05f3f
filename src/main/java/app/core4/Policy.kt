package app.core4

import java.util.LinkedHashMap

/**
 * Flags and allowed violations describe which fragment checks are on.
 */
class Policy(
    val flags: Set<*>,
    allowedViolations: Map<*, *>,
) {
    /**
     * Starts as a copy of the constructor argument.
     */
    val allowedViolations = LinkedHashMap<Any?, Any?>(allowedViolations)

    companion object {
        // Shared policy with no flags and no allowed violations.
        val EMPTY: Policy = Policy(emptySet<Any?>(), emptyMap<Any?, Any?>())
    }
}
