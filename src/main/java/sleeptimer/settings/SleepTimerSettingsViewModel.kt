/*
 * View model for the sleep timer settings screen. It holds the use cases, timer manager and
 * mappers that callbacks such as SleepTimerSettingsLambda reach into, and it hands events to the
 * injected processor.
 */
package sleeptimer.settings

import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.sleep.ObserveZenleLorSettingsUseCase
import app.sleep.ObserveSleepTimerUseCase
import app.mapper.Mapper
import fenvitec.ExploreSessionsUseCase
import sleeptimer.SleepTimerManager

class SleepTimerSettingsViewModel(
    private val eventProcessor: ExploreSessionsUseCase,
    val getZenleLorSettingsUseCase: ObserveZenleLorSettingsUseCase,
    val sleepTimerManager: SleepTimerManager,
    val getPendingSleepTimerOptionUseCase: ObserveSleepTimerUseCase,
    val sleepTimerOptionDomainMapper: Mapper,
    val domainMapper: Mapper,
) : BaseViewModel() {

    /**
     * BaseViewModel gets its event processor here, and it is the instance given to the
     * constructor.
     */
    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }
}
