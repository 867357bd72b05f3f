/*
 * Modifier wrapping a single configuration. Its equals and hashCode use only that configuration,
 * so equal configurations give equal modifiers with matching hash codes.
 */
package ui.semantics

import k6.n_2

public class SemanticsModifier(val configuration: a) : n_2 {
    override fun toString(): String = "SemanticsModifier(configuration=${configuration})"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsModifier) return false
        if (configuration != other.configuration) return false
        return true
    }

    override fun hashCode(): Int = configuration.hashCode()
}
