/*
 * Holds the countdown screen's mapper, player-mode and sleep-timer managers, and processor()
 * returns the injected ExperimentClient as this view model's event processor.
 */
package app.codec

import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.mapper.Mapper
import quavevia.ExperimentClient
import sleeptimer.SleepTimerManager

class CountdownViewModel(
    val eventProcessor: ExperimentClient,
    val domainMapper: Mapper<BackgroundParams, PracticeCountdownViewItem>,
    val playerModeManager: PlayerModeManager,
    val sleepTimerManager: SleepTimerManager,
) : BaseViewModel<CollectionItem, PracticeCountdownViewItem>() {

    override fun processor(): EventProcessor = eventProcessor
}
