/*
 * Groups the login-state use case with the device and user migration managers, plus a nullable
 * disposable slot that starts as null.
 */
package app.migration

import app.auth2.ObserveLoginStateUseCase
import reactive.Disposable

class AppMigrationRunner(
    val isUserLoggedInUseCase: ObserveLoginStateUseCase,
    val deviceAppUpdateMigrationManager: DeviceAppUpdateMigrationManager,
    val userAppUpdateMigrationManager: UserAppUpdateMigrationManager
) {
    var userSession: Disposable? = null
}
