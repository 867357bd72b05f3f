/*
 * Describes a host by URL, defaulting to https with no port or callType.
 */
package agent

data class Host(
    val url: String,
    val callType: DomainMapper? = null,
    val protocol: String = "https",
    val port: Int? = null,
)
