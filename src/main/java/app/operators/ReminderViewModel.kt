package app.operators

import android.content.Context
import android.os.Build
import app.flow3.EventProcessor
import app.mapping6.ReminderMapper
import app.notifications2.AddReminderOption
import app.notifications2.ReminderOptionsObserver
import app.notification.local.LocalNotificationManager
import app.reminders.SaveReminderOptionsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.Prompt
import org.quasania.android.analytics.events.SettingReminder
import org.quasania.android.analytics.events.ToggleDailyReminder
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.presentation.common.models.reminders.ReminderViewItem

/**
 * Maps reminder screen actions to view states; navigation and analytics are side effects fired
 * while an action is processed.
 */
class ReminderViewModel(
    private val context: Context,
    private val saveReminderOptionsUseCase: SaveReminderOptionsUseCase,
    private val setMeditationReminderSkipCountUseCase: AddReminderOption,
    private val getMeditationReminderSkipCountUseCase: ReminderOptionsObserver,
    private val domainMapper: ReminderMapper,
    private val analyticsManager: AnalyticsManager,
    private val localNotificationManager: LocalNotificationManager,
) : EventProcessor<Listener, SelectableAudioHandler, RemindersViewState>() {

    /**
     * Every branch returns a Flowable; noChange() leaves the current state as it is.
     */
    override fun process(viewState: RemindersViewState, action: SelectableAudioHandler): Flowable<RemindersViewState> {
        return when (action) {
            is CountdownTextView -> {
                analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.CLOSE))
                navigate(ItemType)
                noChange()
            }

            is ColorProvider -> {
                val item = viewState.viewItem
                if (item != null) {
                    navigate(NavigateToRepeatOptions(item))
                }
                noChange()
            }

            is ColorScheme -> {
                val hour = action.hour
                val minutes = action.minute
                val item = viewState.viewItem
                // Without a loaded item there is nothing to edit, so the current state is emitted
                // again.
                if (item == null) return Flowable.just(viewState)

                val newViewItem = domainMapper.copy(item, hour, minutes)
                Flowable.just(ViewLoaded(viewItem = newViewItem))
            }

            is AppCompatTextView -> setReminderEnabled(viewState, true)
            is ListAdapter -> setReminderEnabled(viewState, false)
            is ReminderEvent -> {
                val item = viewState.viewItem ?: return Flowable.just(viewState)
                val reminderEvent = ViewLoaded(viewItem = item)
                Flowable.just(reminderEvent)
            }

            is ContentProgress -> {
                // Navigation to the permission request fires even when no item is loaded.
                navigate(AlarmPermissionRequest)
                val item = viewState.viewItem ?: return Flowable.just(viewState)

                val reminderEvent = ViewLoaded(viewItem = item)
                Flowable.just(reminderEvent)
            }

            is CollectionItem -> {
                // Only valid while the system notification dialog is showing; any other state is
                // emitted unchanged.
                val newViewState = (viewState as? ShowSystemNotificationDialog) ?: return Flowable.just(viewState)
                val reminderOption = domainMapper.toParams(newViewState.viewItem)
                navigate(PermissionRequest)
                // Continue once the user has answered the notification permission request
                localNotificationManager.notificationPermissionResults().t()
                    .m()
                    .flatMap { notificationsEnabled ->
                        if (notificationsEnabled) {
                            // Permission granted: save and return to the loaded state with the
                            // dialog's item.
                            saveReminderOptions(reminderOption.option, newViewState.viewItem)
                        } else {
                            // Permission denied keeps the dialog state so the prompt stays
                            // visible.
                            Flowable.just<RemindersViewState>(newViewState)
                        }
                    }
            }

            is PlayerContext -> {
                analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.CLOSE))
                // Skip count is read, raised by one and stored before navigating away; a failed
                // read or write ends the stream before navigate runs.
                getMeditationReminderSkipCountUseCase(null)
                    .t()
                    .flatMapCompletable { skipCount ->
                        setMeditationReminderSkipCountUseCase(skipCount + 1)
                    }
                    .andThen(Flowable.defer<RemindersViewState> {
                        navigate(ItemType)
                        noChange()
                    })
            }
        }
    }

    /**
     * Navigation runs only after the save completes, and the loaded state is emitted last; a
     * failed save skips both.
     */
    fun saveReminderOptions(reminderOption: ReminderOption, item: ReminderViewItem): Flowable<RemindersViewState> {
        return saveReminderOptionsUseCase(reminderOption)
            .andThen(Completable.fromAction { navigate(ItemType) })
            .andThen(Flowable.defer { Flowable.just<RemindersViewState>(ViewLoaded(item)) })
    }

    fun setReminderEnabled(
        viewState: RemindersViewState,
        enabled: Boolean,
    ): Flowable<RemindersViewState> {
        // Toggling only applies to a loaded view; other states pass through untouched.
        val loadedReminderState = viewState as? ViewLoaded ?: return Flowable.just(viewState)
        val currentViewItem = loadedReminderState.viewItem

        val newViewItem = loadedReminderState.viewItem.copy(reminderEnabled = enabled)

        val isRepeatOptionSelected = newViewItem
            .reminderRepeatOptions.any { it.isSelected }
        // Turning on with no repeat day selected asks the user to pick one first; the dialog gets
        // the unchanged item.
        if (enabled && !isRepeatOptionSelected) {
            return Flowable.just(ShowNoRepeatOptionsDialog(currentViewItem))
        }

        val reminderOption = domainMapper
            .toParams(newViewItem).option

        // Analytics fire before any permission check, so they log even when the toggle is held
        // back for a permission.
        analyticsManager.logEvent(ToggleDailyReminder(reminderOption.isEnabled()))
        analyticsManager.logEvent(SettingReminder(reminderOption))
        if (reminderOption.isEnabled()) {
            analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.APPROVE))
        } else {
            analyticsManager.logEvent(Prompt(Prompt.Type.NOTIFICATION, Prompt.Action.CLOSE))
        }

        // Exact alarms need an explicit permission from Android 12 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val canScheduleExactAlarms = localNotificationManager
                .canScheduleExactAlarms(context)
            if (!canScheduleExactAlarms) {
                // The pending item already carries the new enabled flag, so it can be saved once
                // the permission is granted.
                return Flowable.just(RequestExactAlarmPermission(viewItem = newViewItem))
            }
        }

        val viewItem = currentViewItem ?: return Flowable.just(viewState)
        // Saves only when notifications are allowed; otherwise the system notification dialog is
        // shown with the item as it was before the toggle.
        return localNotificationManager.getNotificationsEnabledSingle()
            .m()
            .switchMap { notificationsEnabled ->
                if (notificationsEnabled) {
                    saveReminderOptions(reminderOption, viewItem)
                } else {
                    Flowable.just<RemindersViewState>(ShowSystemNotificationDialog(viewItem))
                }
            }

    }
}
