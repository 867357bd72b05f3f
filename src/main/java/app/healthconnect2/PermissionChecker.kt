/*
 * Checks and requests health data permissions through HealthConnectManager's shared client, which
 * is built on first use and throws if its check fails.
 */
package app.healthconnect2

class PermissionChecker(private val healthConnectManager: HealthConnectManager) {
    /**
     * Extra entries in the returned set are ignored; only permissionsLazy must all be present.
     */
    suspend fun hasAllPermissions() =
        healthConnectManager
            .clientLazy
            .value
            .d()
            .a()
            .containsAll(healthConnectManager.permissionsLazy.value)

    suspend fun requestPermissions() {
        healthConnectManager
            .clientLazy
            .value
            .d()
            .b()
    }
}
