package quavevia

import app.addtime.AddTimeSettingsMapper
import app.addtime.AddTimeSettingsViewItem
import app.addtime.BackgroundColorMapper
import app.addtime.DismissDialog
import app.addtime.DoneClicked
import app.addtime.TimeDurationSelected
import app.addtime.TimerParams
import app.addtime.ViewLoaded
import app.content9.MeditationSelector
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.mapper.Mapper
import app.melmevel.CloseClicked
import app.melmevel.IntervalPickerScrolling
import app.melmevel.IntervalSelected
import app.melmevel.IntervalTimeMapper
import app.timer.view.IntervalTimeViewItem
import io.reactivex.rxjava3.core.Flowable

/**
 * The add time and interval bell sheets' events. Add time: a picked duration is stored as the
 * added time of the settings the player reads, then shown with the session's new total; the Done
 * button is off while the list scrolls; Done closes the sheet. Interval bell: a picked interval is
 * stored, then shown selected; the close button is off while the list scrolls; closing closes the
 * sheet.
 */
class ExperimentClient(
    val settingsStore: MeditationSelector,
    private val mapper: Mapper<*, *>,
) : EventProcessor() {

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        val viewItem = (state as? ViewLoaded)?.viewItem
        return when (event) {
            is TimeDurationSelected -> {
                if (viewItem == null) return noChange()
                val seconds = event.duration.durationInSeconds
                settingsStore.observeSettings().firstOrError()
                    .flatMapCompletable { settingsStore.saveSettings(it.copy(durationSeconds = seconds)) }
                    .andThen(Flowable.fromCallable {
                        ViewLoaded(
                            (mapper as AddTimeSettingsMapper).toViewItem(
                                TimerParams(seconds, viewItem.countdownDurationSeconds, viewItem.courseDurationSeconds)
                            )
                        )
                    })
            }
            is BackgroundColorMapper -> {
                if (viewItem == null) return noChange()
                Flowable.just(
                    ViewLoaded(AddTimeSettingsViewItem.copy(viewItem, viewItem.selectedDuration, viewItem.totalSessionTimeText, !event.isScrolling, 6))
                )
            }
            is DoneClicked -> {
                sendEffect(DismissDialog)
                noChange()
            }
            is IntervalSelected -> {
                val loaded = state as? app.melmevel.ViewLoaded ?: return noChange()
                val interval = IntervalTimeMapper.toIntervalTime(event.interval.interval)
                settingsStore.observeSettings().firstOrError()
                    .flatMapCompletable {
                        settingsStore.saveSettings(it.copy(intervalBell = IntervalTimeViewItem(interval.id, event.interval.title)))
                    }
                    .andThen(Flowable.fromCallable {
                        app.melmevel.ViewLoaded(loaded.viewItem.copy(selectedInterval = event.interval))
                    })
            }
            is IntervalPickerScrolling -> {
                val loaded = state as? app.melmevel.ViewLoaded ?: return noChange()
                Flowable.just(app.melmevel.ViewLoaded(loaded.viewItem.copy(isCloseButtonEnabled = !event.isScrolling)))
            }
            is CloseClicked -> {
                sendEffect(app.melmevel.DismissDialog)
                noChange()
            }
            else -> noChange()
        }
    }
}
