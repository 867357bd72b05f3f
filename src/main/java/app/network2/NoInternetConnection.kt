/*
 * A NetworkBase result carrying device network conditions, without a domain.
 */
package app.network2

data class NoInternetConnection(
    val deviceNetworkConditions: DeviceNetworkConditions,
) : NetworkBase()
