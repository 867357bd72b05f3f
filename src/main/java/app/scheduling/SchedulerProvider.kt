package app.scheduling

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * SchedulerProvider
 * Responsabilidad: proporcionar el Scheduler de computación.
 */
class SchedulerProvider {

    /**
     * Each call returns the same shared computation scheduler.
     */
    fun computationScheduler(): Scheduler {
        return Schedulers.computation()
    }
}
