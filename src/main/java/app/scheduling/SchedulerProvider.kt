package app.scheduling

import app.schedulers.f_2
import fw.u_2

/**
 * SchedulerProvider
 * Responsabilidad: proporcionar el Scheduler de computación.
 */
class SchedulerProvider {

    /**
     * Each call returns the same shared instance held in f_2.b.
     */
    fun computationScheduler(): u_2 {
        return f_2.b
    }
}
