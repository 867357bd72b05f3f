/*
 * Holds collected device network conditions as a NetworkBase result.
 */
package app.network2

data class DiagnosticFinished(
    val deviceNetworkConditions: DeviceNetworkConditions,
) : NetworkBase()
