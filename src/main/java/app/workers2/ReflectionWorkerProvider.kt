/*
 * Same pattern for UpdateReflectionWorker, with the Koin lookup deferred until invoke.
 */
package app.workers2

import app.content6.ReflectionRepository
import app.markers4.Marker
import org.quasania.android.cache.workmanager.reflection.UpdateReflectionWorker

// Resolves one of the worker's Koin dependencies, chosen by index
class ReflectionWorkerProvider(
    private val worker: UpdateReflectionWorker,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Here 0 gives ReflectionRepository and every other index gives Marker. This numbering
        // differs from GarraFenWorkerProvider, where 1 is ReflectionRepository.
        return when (index) {
            0 -> worker.getKoin().get<ReflectionRepository>()
            else -> worker.getKoin().get<Marker>()
        }
    }
}
