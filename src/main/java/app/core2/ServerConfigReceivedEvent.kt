/*
 * Wraps one ServerConfig in a data class, so events compare by value.
 */
package app.core2

data class ServerConfigReceivedEvent(val serverConfig: ServerConfig)
