/*
 * Records a domain that failed to resolve, with the device's network conditions.
 */
package app.network2

data class DNSResolutionFailed(
    val domain: String,
    val deviceNetworkConditions: DeviceNetworkConditions,
) : NetworkBase()
