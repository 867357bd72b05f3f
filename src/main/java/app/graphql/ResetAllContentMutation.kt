package app.graphql

import app.core.z_2
import app.graphql.adapter.ResetStandardContentAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * Has no state, so every instance counts as equal to every other.
 */
class ResetAllContentMutation : r_2 {
    override fun b(): String = "5cebcc2be18e7cd9e962db592fa6a09d7cb0a96a0039712814bdefc7f240065e"
    override fun name(): String = "resetAllContent"

    override fun c(): String =
        "mutation resetAllContent { resetStandardContent { id } }"

    /**
     * Parses the list of reset items as id only.
     */
    override fun a(): z_2 = c_2.c(ResetStandardContentAdapter, false)

    // The operation has no variables to write.
    override fun d(writer: e_2, customScalarAdapters: i_2) {
    }

    /**
     * Comparing the exact class keeps subclasses unequal.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == ResetAllContentMutation::class.java

    /**
     * Class-based hash stays consistent with the class-based equals.
     */
    override fun hashCode(): Int = ResetAllContentMutation::class.hashCode()
}
