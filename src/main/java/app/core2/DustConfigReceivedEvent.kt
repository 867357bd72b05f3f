/*
 * Immutable value holding mite, host, auth and an optional expiration in seconds.
 */
package app.core2

data class DustConfigReceivedEvent(val mite: String, val host: String, val auth: String, val expirationSeconds: Long?)
