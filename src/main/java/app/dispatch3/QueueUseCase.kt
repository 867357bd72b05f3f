package app.dispatch3

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.resources2.ResourceReader
import app.settings2.EmailToggle
import app.settings2.EndTimeBeforeStartTimeWarning
import app.settings2.EndTimeSelected
import app.settings2.PushToggle
import app.settings2.ScreenActions
import app.settings2.StartTimeSelected
import app.settings2.TimeFormatter
import app.settings2.UpdateClicked
import app.settings2.ViewLoaded
import app.timesettings.PushEmailSettingsViewItem
import app.timesettings.TimeOfDay
import app.timesettings.UpdateButton
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.R
import timber.log.Timber

/**
 * The event processor of the push/e-mail settings screens (the quotes' settings): the switches and
 * the two times change the edited item, whose update button is on once it differs from the loaded
 * one and its window ends after it starts (else the screen warns); the button saves the edited
 * item through [saveSettings], shows it loading, then "updated" (the saved item becomes the loaded
 * one), or, when saving fails, on again.
 */
class QueueUseCase(
    val resources: ResourceReader,
    private val timeFormatter: TimeFormatter,
    private val saveSettings: (PushEmailSettingsViewItem) -> Completable,
) : EventProcessor() {

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        val actions = state as ScreenActions
        val initial = actions.primaryAction
        val item = actions.secondaryAction
        return when (event) {
            is PushToggle -> edited(initial, item.copy(isPushEnabled = event.isEnabled))
            is EmailToggle -> edited(initial, item.copy(isEmailEnabled = event.isEnabled))
            is StartTimeSelected -> edited(initial, item.copy(startTime = time(event.hour, event.minute)))
            is EndTimeSelected -> edited(initial, item.copy(endTime = time(event.hour, event.minute)))
            is UpdateClicked -> update(initial, item)
            else -> noChange()
        }
    }

    private fun time(hour: Int, minute: Int) = TimeOfDay(hour, timeFormatter.formatTime(hour, minute), minute)

    private fun edited(initial: PushEmailSettingsViewItem, item: PushEmailSettingsViewItem): Flowable<ScreenActions> {
        val endsBeforeStart = item.endTime.hour * 60 + item.endTime.minute < item.startTime.hour * 60 + item.startTime.minute
        val changed = item.copy(updateButton = initial.updateButton) != initial
        val edited = item.copy(updateButton = button(isEnabled = changed && !endsBeforeStart))
        return Flowable.just(if (endsBeforeStart) EndTimeBeforeStartTimeWarning(initial, edited) else ViewLoaded(initial, edited))
    }

    private fun update(initial: PushEmailSettingsViewItem, item: PushEmailSettingsViewItem): Flowable<ScreenActions> {
        if (!item.updateButton.isEnabled) return noChange()
        val updated = item.copy(updateButton = UpdateButton(resources.getString(R.string.settings_updated), false, false, true))
        return Flowable.concat(
            Flowable.just(ViewLoaded(initial, item.copy(updateButton = button(isEnabled = false, isLoading = true)))),
            saveSettings(item).andThen(Flowable.just<ScreenActions>(ViewLoaded(updated, updated)))
                .onErrorReturn { error ->
                    Timber.e(error)
                    ViewLoaded(initial, item)
                },
        )
    }

    private fun button(isEnabled: Boolean, isLoading: Boolean = false) =
        UpdateButton(resources.getString(R.string.settings_update), isLoading, isEnabled, false)
}
