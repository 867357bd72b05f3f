/*
 * Turns a network diagnostic outcome into the "Display Network Diagnostic" analytics event. It
 * flattens the outcome into one property map alongside device build details. The outcome type
 * decides the connectivity flag and any failed domain. Every branch supplies the device network
 * conditions that fill the remaining keys.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import android.os.Build
import app.network2.DiagnosticFinished
import app.network2.DnsResolutionFailed
import app.network2.NetworkBase
import app.network2.NoInternetConnection

data class DisplayEvriRix(private val diagnosticResult: NetworkBase) : AnalyticsEvent() {

    override fun eventName() = "Display Network Diagnostic"

    override fun buildProperties(): Map<String, Any?> {
        // With no else branch, this when compiles only because these three cases cover
        // NetworkBase, so a new subtype needs a branch here. Only NoInternetConnection yields
        // connected = false, and only DnsResolutionFailed yields a domain.
        val (connected, failedDomain, deviceNetworkConditions) = when (diagnosticResult) {
            is NoInternetConnection -> Triple(
                false,
                null,
                diagnosticResult.deviceNetworkConditions
            )

            is DnsResolutionFailed -> Triple(
                true,
                diagnosticResult.domain,
                diagnosticResult.deviceNetworkConditions
            )

            is DiagnosticFinished -> Triple(
                true,
                null,
                diagnosticResult.deviceNetworkConditions
            )
        }

        // Built as a mutable map so the optional DNS key can be added in the also block below.
        return mutableMapOf(
            "is_connected" to connected,
            "model" to Build.MODEL,
            "device" to Build.DEVICE,
            "os_version" to Build.VERSION.RELEASE,
            "app_version" to "3.26.0",
            "available_storage_space" to deviceNetworkConditions.availableStorageSpace,
            "ip_address" to deviceNetworkConditions.ipAddress,
            "carrier_name" to deviceNetworkConditions.carrierName,
            "mobile_country_code" to deviceNetworkConditions.mobileCountryCode,
            "is_cellular_connection" to deviceNetworkConditions.isCellularConnection,
            "is_vpn_connected" to deviceNetworkConditions.isVPNConnected,
            "network_speed_in_bytes_per_second" to deviceNetworkConditions.networkSpeedInBytesPerSecond,
            "network_diagnostic" to diagnosticResult.toString()
        ).also {
            // For other outcomes the key is left out entirely rather than sent with a null value.
            if (failedDomain != null) {
                it["failed_dns_resolution"] = failedDomain
            }
        }
    }
}
