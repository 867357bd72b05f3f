/*
 * Turns reminder screen events into streams of view states, and saves reminder options through the
 * save use case once the exact-alarm and notification checks pass. process casts the incoming
 * state and event to the reminder types and branches on the event. Enabling or disabling goes
 * through setReminderEnabled, which checks for a selected repeat option, logs analytics and checks
 * both permissions before saveReminderOptions saves and closes. Navigation is a side effect
 * through navigate, while the returned Flowable carries the next state. The permission events run
 * the same path again with the item that the earlier state kept.
 */
package app.operators

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.mapping6.ReminderMapper
import app.notifications2.AddReminderOption
import app.notifications2.ReminderOptionsObserver
import app.reminders.SaveReminderOptionsUseCase
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.Prompt
import org.quasania.android.analytics.events.SettingReminder
import org.quasania.android.analytics.events.ToggleDailyReminder
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.common.models.reminders.ReminderViewItem

/**
 * The two skip-count collaborators read and write the count that SkipReminderClicked increments,
 * and context serves the alarm and notification checks.
 */
class ReminderViewModel(
    private val context: Context,
    private val saveReminderOptionsUseCase: SaveReminderOptionsUseCase,
    private val setMeditationReminderSkipCountUseCase: AddReminderOption,
    private val getMeditationReminderSkipCountUseCase: ReminderOptionsObserver,
    private val domainMapper: ReminderMapper,
    private val analyticsManager: AnalyticsManager,
) : EventProcessor() {

    /**
     * Branches that call navigate directly do so when process is called, not when the stream is
     * subscribed; the skip and save paths navigate later, inside the stream.
     */
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<RemindersViewState> {
        // Both casts throw ClassCastException if the processor is handed a state or event of
        // another type.
        val viewState = state as RemindersViewState
        return when (val action = event as ReminderEvent) {
            is CloseReminderClicked -> {
                analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.CLOSE))
                navigate(CloseReminder)
                noChange()
            }

            is RepeatOptionsClicked -> {
                val item = viewState.viewItem
                if (item != null) {
                    // With no loaded item, the click causes no navigation.
                    navigate(NavigateToRepeatOptions(item))
                }
                noChange()
            }

            is ReminderTimeUpdated -> {
                val hour = action.hour
                val minutes = action.minute
                val item = viewState.viewItem
                // Without a loaded item, the current state is emitted again unchanged.
                if (item == null) return Flowable.just(viewState)

                // For hour 7 and minute 5, the item is copied with both fields and the text that
                // formatTime builds from them. The result is always ViewLoaded, so an incoming
                // dialog state is replaced.
                val newViewItem = item.copy(hour = hour, minute = minutes, formattedTime = ReminderMapper.formatTime(hour, minutes))
                Flowable.just(ViewLoaded(viewItem = newViewItem))
            }

            is ReminderEnabled -> setReminderEnabled(viewState, true)
            is ReminderDisabled -> setReminderEnabled(viewState, false)
            is AlarmPermissionRequested -> {
                // Navigation to the permission request fires even when no item is loaded, and not
                // once the permission is granted.
                if (viewState.viewItem == null || !canScheduleExactAlarms()) navigate(AlarmPermissionRequest)
                // After any navigation above, a state with no item is emitted unchanged.
                val item = viewState.viewItem ?: return Flowable.just(viewState)

                // The pending item carries the new enabled flag: it is saved once the permission is
                // granted, and until then the prompt stays.
                val reminderEvent = ViewLoaded(viewItem = item)
                // setReminderEnabled passes any non-ViewLoaded state straight through, so the item
                // is wrapped again to run the full toggle path with its stored enabled flag.
                setReminderEnabled(reminderEvent, item.isReminderEnabled)
            }

            is NotificationPermissionRequested -> {
                // Only ShowSystemNotificationDialog holds the item waiting to be saved; any other
                // state is emitted again.
                val newViewState = (viewState as? ShowSystemNotificationDialog) ?: return Flowable.just(viewState)
                val reminderOption = ReminderMapper.toParams(newViewState.viewItem)
                // The notification check runs on subscription, after this navigation, so it sees
                // the setting as it is then.
                navigate(PermissionRequest)
                // Continue with whether the device now lets the app notify
                notificationsEnabled()
                    .flatMap { notificationsEnabled ->
                        if (notificationsEnabled) {
                            // When notifications stay off, the dialog state is kept and nothing is
                            // saved.
                            saveReminderOptions(reminderOption.reminderOption, newViewState.viewItem)
                        } else {
                            Flowable.just<RemindersViewState>(newViewState)
                        }
                    }
            }

            is SkipReminderClicked -> {
                analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.CLOSE))
                // The stored count is read once, incremented and written back before closing. A
                // missing count reads as 0, so the first skip stores 1.
                getMeditationReminderSkipCountUseCase.buildSingle(null)
                    .firstOrError()
                    .flatMapCompletable { skipCount ->
                        setMeditationReminderSkipCountUseCase.buildFlowFor(((skipCount as Optional2<*>).getOrNull() as Int? ?: 0) + 1)
                    }
                    .andThen(Flowable.defer<RemindersViewState> {
                        // Deferring keeps the close from happening until the new count has been
                        // written.
                        navigate(CloseReminder)
                        noChange()
                    })
            }

            // Any other reminder event shows the reminder as it is.
            else -> Flowable.just(ViewLoaded(viewItem = viewState.viewItem))
        }
    }

    /**
     * Emits a single ViewLoaded of the item only after the save completes and the close navigation
     * has run. A failed save errors the stream and skips both.
     */
    fun saveReminderOptions(reminderOption: ReminderOption, item: ReminderViewItem): Flowable<RemindersViewState> {
        return saveReminderOptionsUseCase.buildFlowFor(reminderOption)
            .andThen(Completable.fromAction { navigate(CloseReminder) })
            .andThen(Flowable.defer { Flowable.just<RemindersViewState>(ViewLoaded(item)) })
    }

    /**
     * Checks run in order and give ShowNoRepeatOptionsDialog, RequestExactAlarmPermission,
     * ShowSystemNotificationDialog, or ViewLoaded after saving. Any state other than ViewLoaded
     * passes through unchanged.
     */
    fun setReminderEnabled(
        viewState: RemindersViewState,
        enabled: Boolean,
    ): Flowable<RemindersViewState> {
        val loadedReminderState = viewState as? ViewLoaded ?: return Flowable.just(viewState)
        val currentViewItem = loadedReminderState.viewItem

        val newViewItem = loadedReminderState.viewItem.copy(isReminderEnabled = enabled)

        val isRepeatOptionSelected = newViewItem
            .reminderRepeatOptions.any { it.isSelected }
        if (enabled && !isRepeatOptionSelected) {
            // The dialog gets the item from before the toggle, so isReminderEnabled keeps its old
            // value.
            return Flowable.just(ShowNoRepeatOptionsDialog(currentViewItem))
        }

        val reminderOption = ReminderMapper
            .toParams(newViewItem).reminderOption

        // Analytics are logged before the permission checks, so they fire even when saving must
        // wait for a permission.
        analyticsManager.logEvent(ToggleDailyReminder(reminderOption.isEnabled))
        analyticsManager.logEvent(SettingReminder(reminderOption))
        if (reminderOption.isEnabled) {
            analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.APPROVE))
        } else {
            analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.CLOSE))
        }

        // Exact alarms need an explicit permission from Android 12 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This check runs for disabling as well as enabling, so turning a reminder off also
            // waits for the exact-alarm permission.
            val canScheduleExactAlarms = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                .canScheduleExactAlarms()
            if (!canScheduleExactAlarms) {
                return Flowable.just(RequestExactAlarmPermission(viewItem = newViewItem))
            }
        }

        val viewItem = newViewItem
        // Saves only when notifications are allowed; otherwise the system notification dialog is
        // shown with the toggled item.
        return notificationsEnabled()
            .switchMap { notificationsEnabled ->
                if (notificationsEnabled) {
                    saveReminderOptions(reminderOption, viewItem)
                } else {
                    Flowable.just<RemindersViewState>(ShowSystemNotificationDialog(viewItem))
                }
            }

    }

    /** Whether the device lets the app set exact alarms (asked from Android 12 on). */
    private fun canScheduleExactAlarms(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()

    /** Whether the device lets the app post notifications. */
    private fun notificationsEnabled(): Flowable<Boolean> =
        Flowable.fromCallable { NotificationManagerCompat.from(context).areNotificationsEnabled() }
}
