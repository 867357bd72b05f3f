/*
 * A BaseViewModel subclass whose only override returns the constructor's ExperimentClient as its
 * EventProcessor. The other four constructor arguments are kept as private fields.
 */
package app.tortafen

import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.course.details.PlayerModeManager
import app.cache.trace.TraceCache
import app.meditation.usecase.LoadAllCoursesUseCase
import quavevia.ExperimentClient

class PlayerEventHandler(
    private val eventProcessor: ExperimentClient,
    private val getPackById: LoadAllCoursesUseCase,
    private val playerModeManager: PlayerModeManager,
    private val domainMapper: DomainMapper,
    private val performanceMonitor: TraceCache
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor
}
