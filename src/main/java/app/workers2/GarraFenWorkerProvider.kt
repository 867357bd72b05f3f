/*
 * Wraps one UpdateGarraFenTrackWorker dependency lookup as a function value, deferring the Koin
 * lookup until invoke.
 */
package app.workers2

import app.content6.ReflectionRepository
import app.markers4.Marker
import app.reflection2.ReflectionPreferencesUseCase
import org.quasania.android.cache.workmanager.reflection.UpdateGarraFenTrackWorker

// Resolves one of the worker's Koin dependencies, chosen by index
class GarraFenWorkerProvider(
    private val worker: UpdateGarraFenTrackWorker,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Index 0 gives ReflectionPreferencesUseCase and 1 gives ReflectionRepository. Any other
        // index, such as 2 or -1, falls through to Marker.
        return when (index) {
            0 -> worker.getKoin().get<ReflectionPreferencesUseCase>()
            1 -> worker.getKoin().get<ReflectionRepository>()
            else -> worker.getKoin().get<Marker>()
        }
    }
}
