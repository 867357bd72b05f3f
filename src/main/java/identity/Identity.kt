/*
 * Pairs a user ID with a device ID; either one may be null.
 */
package identity

data class Identity(
    val userId: String?,
    val deviceId: String?,
)
