/*
 * Turns a network diagnosis result into an EvriRixViewItem of two newline-joined texts: a short
 * summary and a block of device and network details. The forward mapping picks the summary inputs
 * from the result subtype, and every line is read from ResourceReader string resources. The
 * reverse mapping is not supported and always throws.
 */
package app.evririx

import android.os.Build
import app.mapper.Mapper
import app.network2.DeviceNetworkConditions
import app.network2.DiagnosticFinished
import app.network2.DnsResolutionFailed
import app.network2.NetworkBase
import app.network2.NoInternetConnection
import app.resources2.ResourceReader
import org.quasania.android.R

class EvriRixMapper(val stringProvider: ResourceReader) : Mapper<NetworkBase,
    EvriRixViewItem>() {

    /**
     * The when has no else branch, so the compiler requires these three cases to cover
     * NetworkBase. DiagnosticFinished and NoInternetConnection differ only in the connected flag.
     * Only DnsResolutionFailed passes a domain. All three build identical detailed info.
     */
    override fun d(
        viewModel: NetworkBase,
    ): EvriRixViewItem {
        return when (viewModel) {
            is DiagnosticFinished -> EvriRixViewItem(
                formatBasicInfo(viewModel.deviceNetworkConditions, true, null),
                formatDetailedInfo(
                    viewModel.deviceNetworkConditions,
                )
            )

            is DnsResolutionFailed -> EvriRixViewItem(
                formatBasicInfo(viewModel.deviceNetworkConditions, true, viewModel.domain),
                formatDetailedInfo(
                    viewModel.deviceNetworkConditions,
                )
            )

            is NoInternetConnection -> EvriRixViewItem(
                formatBasicInfo(viewModel.deviceNetworkConditions, false, null),
                formatDetailedInfo(
                    viewModel.deviceNetworkConditions,
                )
            )
        }
    }

    /**
     * The leading empty entry makes the joined text start with a newline. The order of lines is:
     * connection state, transport, speed (only when connected), VPN, then the DNS lines.
     */
    fun formatBasicInfo(
        networkModel: DeviceNetworkConditions,
        internetConnected: Boolean,
        domain: String?,
    ): String {
        val lines = mutableListOf<String>()
        lines.add("")
        if (internetConnected) {
            lines.add(stringProvider.getString2(R.string.network_diagnostic_connected))
        } else {
            lines.add(stringProvider.getString2(R.string.network_diagnostic_disconnected))
        }
        // Any connection that is not cellular is reported as Wi-Fi.
        if (networkModel.isCellularConnection) {
            lines.add(stringProvider.getString2(R.string.network_diagnostic_cellular))
        } else {
            lines.add(stringProvider.getString2(R.string.network_diagnostic_wifi))
        }
        if (internetConnected) {
            val downloadSpeed = networkModel.networkSpeedInBytesPerSecond
            // Speeds up to 1 MiB per second count as slow
            if (downloadSpeed > 1048576L) {
                // The Long is divided by 1024 with integer division first, then divided by 1024f
                // and rounded. For example, 5767168 B/s gives 5632, then 5.5, then 6. Just above
                // the threshold, 1048577 gives 1.
                val downloadSpeedMB =
                    Math.round(downloadSpeed / 1024 / 1024f)
                lines.add(stringProvider.getFormattedString(
                    R.string.network_diagnostic_download_speed,
                    downloadSpeedMB
                ))
            } else {
                lines.add(stringProvider.getString2(R.string.network_diagnostic_slow_network))
            }
        }
        if (networkModel.isVPNConnected) {
            lines.add(stringProvider.getString2(R.string.network_diagnostic_vpn_detected))
        }
        // A non-null domain comes only from DnsResolutionFailed. It adds the failed-domain line
        // plus the managed-devices line.
        if (domain != null) {
            lines.add(stringProvider.getFormattedString(
                R.string.network_diagnostic_dns_resolution_failed,
                domain
            ))
            lines.add(stringProvider.getString2(R.string.network_diagnostic_managed_devices))
        }
        return lines.joinToString(separator = "\n")
    }


    /**
     * Lists a header, the device, model, OS release, a fixed app version string, storage, IP
     * address, optional carrier and country code, and the speed. Carrier and country lines are
     * skipped when their strings are empty.
     */
    fun formatDetailedInfo(
        networkModel: DeviceNetworkConditions,
    ): String {
        val lines = mutableListOf<String>()
        val mcc = networkModel.mobileCountryCode
        lines.add(stringProvider.getString2(R.string.network_diagnostic_detailed_info))
        lines.add(
            stringProvider.getFormattedString(
                R.string.network_diagnostic_device_info,
                Build.DEVICE
            )
        )
        lines.add(
            stringProvider.getFormattedString(
                R.string.network_diagnostic_model_info,
                Build.MODEL
            )
        )
        lines.add(
            stringProvider.getFormattedString(
                R.string.network_diagnostic_os_info,
                Build.VERSION.RELEASE
            )
        )
        lines.add(
            stringProvider.getFormattedString(
                R.string.network_diagnostic_app_info,
                "3.26.0"
            )
        )
        lines.add(
            stringProvider.getFormattedString(
                R.string.network_diagnostic_storage_info,
                networkModel.availableStorageSpace
            )
        )
        lines.add(stringProvider.getFormattedString(
            R.string.network_diagnostic_ip_info,
            networkModel.ipAddress
        ))
        if (networkModel.carrierName.isNotEmpty()) {
            lines.add(stringProvider.getFormattedString(
                R.string.network_diagnostic_carrier_info,
                networkModel.carrierName
            ))
        }
        if (mcc.isNotEmpty()) {
            lines.add(stringProvider.getFormattedString(
                R.string.network_diagnostic_country_info,
                mcc
            ))
        }
        // Unlike the summary, the speed here is passed in raw bytes per second, not scaled.
        lines.add(
            stringProvider.getFormattedString(
                R.string.network_diagnostic_network_speed_info,
                networkModel.networkSpeedInBytesPerSecond
            )
        )
        return lines.joinToString(separator = "\n")
    }

    /**
     * Only one direction is supported, so any call here fails.
     */
    override fun b(model: EvriRixViewItem): NetworkBase {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
