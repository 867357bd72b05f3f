/*
 * Fetches one dependency of UpdateTracksWorker from the worker's Koin container each time it is
 * invoked. A providerId of 0 yields a Marker, and any other value yields a
 * DownloadSettingsRepository.
 */
package app.cache.trackdownload

import markers.Marker
import app.cache.download.DownloadSettingsRepository
import org.quasania.android.cache.workmanager.course.UpdateTracksWorker

/**
 * Retrieves & provides the dependencies of a worker from Koin graph.
 */
class WorkerDependencyProvider(
    val worker: UpdateTracksWorker,
    val providerId: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (providerId) {
            0 -> worker.getKoin().get<Marker>()
            else -> worker.getKoin().get<DownloadSettingsRepository>()
        }
    }
}
