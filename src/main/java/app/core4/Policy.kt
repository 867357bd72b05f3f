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
     * Starts empty; the constructor argument is not copied into it.
     */
    val allowedViolations = LinkedHashMap<Any?, Any?>()

    companion object {
        // Shared policy with no flags and no allowed violations.
        val EMPTY: Policy = Policy(emptySet<Any?>(), emptyMap<Any?, Any?>())
    }
}
