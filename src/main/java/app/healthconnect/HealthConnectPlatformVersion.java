/*
 * Value holder for an SDK extension version whose equality, hash and text all treat the build
 * version code as the fixed 34. equals and hashCode call methods on sdkExtensionVersion, so they
 * need it non-null.
 */
package app.healthconnect;

public final class HealthConnectPlatformVersion {
    public final Integer sdkExtensionVersion;

    public HealthConnectPlatformVersion(Integer sdkExtensionVersion) {
        this.sdkExtensionVersion = sdkExtensionVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HealthConnectPlatformVersion) {
                HealthConnectPlatformVersion healthConnectPlatformVersion = (HealthConnectPlatformVersion) other;
                if (this.sdkExtensionVersion.equals(healthConnectPlatformVersion.sdkExtensionVersion)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(34) is 34, so a version of 7 hashes to 7 + 34 * 31 = 1061.
        return this.sdkExtensionVersion.hashCode() + (Integer.hashCode(34) * 31);
    }

    @Override
    public final String toString() {
        return "HealthConnectPlatformVersion(buildVersionCode=34, sdkExtensionVersion=" + this.sdkExtensionVersion + ')';
    }
}
