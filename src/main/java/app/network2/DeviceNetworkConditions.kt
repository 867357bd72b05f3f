/*
 * Value type for the device's network and storage state. Its hash and text forms also include
 * build values and a fixed version literal that are not fields.
 */
package app.network2

import android.os.Build

data class DeviceNetworkConditions(
    val availableStorageSpace: String,
    val ipAddress: String,
    val carrierName: String,
    val mobileCountryCode: String,
    val isCellularConnection: Boolean,
    val isVPNConnected: Boolean,
    val networkSpeedInBytesPerSecond: Long,
) {
    // Model, device, OS and app version are part of the hash although they are read from the build
    override fun hashCode(): Int {
        // Equality is still generated from the seven fields alone. The build values and the
        // literal are the same for every instance in a process, so equal objects still get equal
        // hashes. Each step multiplies by 31 and adds the next hash, so field order changes the
        // result.
        var result = Build.MODEL.hashCode()
        result = result * 31 + Build.DEVICE.hashCode()
        result = result * 31 + Build.VERSION.RELEASE.hashCode()
        result = result * 31 + "3.26.0".hashCode()
        result = result * 31 + availableStorageSpace.hashCode()
        result = result * 31 + ipAddress.hashCode()
        result = result * 31 + carrierName.hashCode()
        result = result * 31 + mobileCountryCode.hashCode()
        result = result * 31 + isCellularConnection.hashCode()
        result = result * 31 + isVPNConnected.hashCode()
        result = result * 31 + networkSpeedInBytesPerSecond.hashCode()
        return result
    }

    override fun toString(): String {
        // Two equal objects print the same text within one process, because the values that are
        // not fields come from the build.
        return "DeviceNetworkConditions(model=${Build.MODEL}, device=${Build.DEVICE}, osVersion=${Build.VERSION.RELEASE}, appVersion=3.26.0, availableStorageSpace=$availableStorageSpace, ipAddress=$ipAddress, carrierName=$carrierName, mobileCountryCode=$mobileCountryCode, isCellularConnection=$isCellularConnection, isVPNConnected=$isVPNConnected, networkSpeedInBytesPerSecond=$networkSpeedInBytesPerSecond)"
    }
}
