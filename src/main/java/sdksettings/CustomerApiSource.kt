/*
 * Holds the SDK settings service that customerApiUrlFetcher calls for settings.
 */
package sdksettings

import app.analytics9.SeldevelConfig

internal class CustomerApiSource(
    val service: SdkSettingsService,
    config: SeldevelConfig,
)
