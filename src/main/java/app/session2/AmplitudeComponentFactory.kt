/*
 * Builds or looks up one component from an AmplitudeContext, chosen by an integer selector fixed
 * at construction. Each invoke evaluates its branch again, so selectors 0, 1, 4, 6 and the
 * fallback create a new object per call, while 2, 3 and 5 return what the context or its logger
 * provider yields. The result is typed Any?, so the caller must know which selector it used and
 * cast.
 */
package app.session2

import android.content.Context
import app.clicktracking.AmplitudeContext
import app.core5.ResultHolder
import app.healthconnect.HealthConnectGateway
import app.diagnostics2.DiagnosticsTracker
import app.telemetry.DurationOptionsState
import eventstorage.AmplitudeEventStorage
import eventstorage.EventFileProvider
import java.io.File

class AmplitudeComponentFactory(
    private val client: AmplitudeContext,
    private val selector: Int,
) : () -> Any? {
    /**
     * Any selector other than 0 to 6, negatives included, reaches the else branch and builds event
     * storage; its preferences name includes the instance name, so instances keep separate files,
     * and events go to an events folder inside the storage directory.
     */
    override fun invoke(): Any? =
        when (selector) {
            // The session API gets providers rather than values, so remoteConfig.value and
            // diagnostics are read only when it calls them, not when the factory runs.
            0 -> client.configuration.let { configuration ->
                SessionApi(
                    apiKey = "YOUR_API_KEY",
                    instanceName = configuration.instanceName,
                    serverZone = configuration.serverZone,
                    logger = client.logger,
                    remoteConfigClientProvider = { client.remoteConfig.value },
                    diagnosticsClientProvider = { client.diagnostics },
                )
            }

            1 -> BackendResponse(client)

            2 -> client.remoteConfig.value

            3 -> client.diagnostics

            // Selectors 4 and 6 each build their own ResultHolder from the configuration and
            // logger, whereas the fallback storage uses the context's shared resultHolder.
            4 -> client.configuration.let { configuration ->
                DiagnosticsTracker(
                    serverZone = configuration.serverZone,
                    instanceName = configuration.instanceName,
                    storageDirectory = configuration.storageDirectory,
                    errorMonitoringClient = client.logger,
                    coroutineScopeHolder = client.coroutineScopeHolder,
                    contentLists = client.contentLists,
                    secondaryContentLists = client.secondaryContentLists,
                    durationOptions = client.remoteConfig.value,
                    resultHolder = ResultHolder(configuration, client.logger),
                    healthConnectGateway = HealthConnectGateway(configuration.context, 1),
                    isV2 = configuration.isV2,
                )
            }

            5 -> client.configuration.loggerProvider.getLogger(client)

            6 -> client.configuration.let { configuration ->
                DurationOptionsState(
                    serverZone = configuration.serverZone,
                    coroutineScopeHolder = client.coroutineScopeHolder,
                    contentLists = client.contentLists,
                    secondaryContentLists = client.secondaryContentLists,
                    eventStorage = client.eventStorage,
                    resultHolder = ResultHolder(configuration, client.logger),
                    errorMonitoringClient = client.logger,
                )
            }

            else -> client.configuration.let { configuration ->
                AmplitudeEventStorage(
                    instanceName = configuration.instanceName,
                    logger = configuration.loggerProvider.getLogger(client),
                    preferences = configuration.context.getSharedPreferences(
                        "amplitude-events-${configuration.instanceName}",
                        Context.MODE_PRIVATE,
                    ),
                    eventsDirectory =
                    File(configuration.storageDirectory, "events"),
                    resultHolder = client.resultHolder,
                    provideEventFile = EventFileProvider(client, 0),
                )
            }
        }
}
