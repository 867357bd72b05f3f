/*
 * Loads the add-time settings once per view model and publishes them as a ViewLoaded state. When a
 * navigator is attached and no state exists yet, it zips the first settings value with the course
 * duration. It maps both through AddTimeSettingsMapper and stores the result with
 * AddTimeEventHandler kind 0. Errors are only logged.
 */
package app.addtime

import androidx.lifecycle.LiveData
import app.content9.MeditationSelector
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import quavevia.ExperimentClient
import io.reactivex.rxjava3.core.Single
import app.util3.subscribeSingle
import java.util.concurrent.TimeUnit

class AddTimeViewModel(
    private val eventProcessor: ExperimentClient,
    private val strategy: MeditationSelector,
    private val domainMapper: AddTimeSettingsMapper
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // The null check skips a reload when state already exists, for example on reattach;
        // clearing first drops any earlier load.
        if (state.value == null) {
            disposables.clear()
            // A disabled countdown contributes 0 seconds; course milliseconds are truncated, so
            // 90500 becomes 90.
            disposables.add(
                Single.zip(
                    strategy.observeSettings().firstOrError(),
                    strategy.content,
                ) { settings, courseDurationMillis ->
                    ViewLoaded(
                        domainMapper.toViewItem(
                            TimerParams(
                                settings.durationSeconds,
                                if (settings.isCountdownEnabled) settings.countdownDurationSeconds else 0,
                                TimeUnit.MILLISECONDS.toSeconds(courseDurationMillis).toInt(),
                            )
                        )
                    )
                }.subscribeSingle(
                    { AddTimeEventHandler(this, 0).invoke(it) },
                    { timber.log.Timber.e(it) }
                )
            )
        }
        return super.attachNavigator(navigator)
    }
}
