/*
 * Groups the cached-settings use case, the filtering crash tree and a new b_2 for logging setup.
 */
package app.crashreporting

import app.home.state.ObserveCachedSettingsUseCase
import disposables.b_2

class LoggingConfig(
    getDebugSettingsUseCase: ObserveCachedSettingsUseCase,
    val crashReportingTree: FilteringCrashTree
) {
    val debugSettingsUseCase =getDebugSettingsUseCase
    val buffer = b_2()
}
