/*
 * Pairs a value string with an optional version that may be null.
 */
package agent

data class AgentSegment(
    val value: String,
    val version: String?,
)
