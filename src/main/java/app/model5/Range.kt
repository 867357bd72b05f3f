/*
 * Serializable pair of optional ints, both null by default.
 */
package app.model5

import kotlinx.serialization.Serializable

@Serializable
public data class Range(
    public val from: Int? = null,
    public val value: Int? = null,
) {
    public companion object
}
