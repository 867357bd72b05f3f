/*
 * Reduces reminder screen events into new view states for one of two state types, chosen by
 * caseId. Case 0 works on this package's ViewLoaded; every other caseId works on the reminders
 * package's ViewLoaded. In both, Dismiss issues a navigate-back command carrying the current
 * reminder item and emits an empty result. DaySelected toggles the tapped day and emits one new
 * state whose options and formatted repeat text come from domainMapper.repeatLabel. Only case 0
 * refuses to clear the last selected day, and other events or states of the wrong type throw.
 */
package app.meditation.reminders

import io.reactivex.rxjava3.core.Flowable
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.ComposableContent
import app.operators.ReminderEvent
import app.reminder2.ReminderDaysViewItem
import app.mapping6.ReminderMapper
import reminders.ReminderDaySelected
import reminders.Dismiss as ReminderDismiss
import reminders.NavigateBack as ReminderNavigateBack
import app.operators.ReminderEvent as RemindersEvent
import reminders.ViewLoaded as ReminderViewLoaded

// Handles two reminder screens; caseId selects which one.
class ReminderEventProcessor(
    val domainMapper: ReminderMapper,
    val caseId: Int,
) : EventProcessor() {
    override fun process(
        viewState: ComposableScope,
        event: ComposableContent
    ): Flowable<ComposableScope> = when (caseId) {
        0 -> {
            val state = viewState as ViewLoaded
            when (val reminderEvent = event as ReminderEvent) {
                is Dismiss -> {
                    (state as? ViewLoaded)?.let {
                        navigate(NavigateBack(it.reminderViewItem))
                    }
                    emptyResult()
                }

                is DaySelected -> {
                    val daySelected = reminderEvent.day
                    val loaded = state as? ViewLoaded
                    if (loaded != null) {
                        // The last selected day cannot be unselected.
                        val isUnselectingDay =
                            daySelected.isSelected && loaded.options.count { it.isSelected } == 1
                        // The check reads isSelected from the event's day item, not from the
                        // stored option; for example, with only Monday selected, a Monday event
                        // marked selected leaves the state unchanged, while a Tuesday tap selects
                        // Tuesday as well.
                        if (isUnselectingDay) {
                            emptyResult()
                        } else {
                            // Options are matched by name, so every option with the tapped name
                            // flips; an unknown name changes nothing but still emits a new state
                            // with a recomputed label.
                            val updatedOptions = loaded.options.map { item ->
                                if (item.name == daySelected.name) item.copy(isSelected = !item.isSelected) else item
                            }
                            // options and reminderViewItem.reminderRepeatOptions are set to the
                            // same list, so both hold the same selected days.
                            Flowable.just(
                                ViewLoaded(
                                    options = updatedOptions,
                                    reminderViewItem = loaded.reminderViewItem.copy(
                                        reminderRepeatOptions = updatedOptions,
                                        repeatOptionsFormattedText = domainMapper.repeatLabel(updatedOptions)
                                    )
                                )
                            )
                        }
                    } else {
                        Flowable.just(state)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        else -> {
            val state = viewState as ReminderViewLoaded
            when (val reminderEvent = event as RemindersEvent) {
                is ReminderDismiss -> {
                    (state as? ReminderViewLoaded)?.let {
                        // The command carries reminderOptions, the reminder item as last toggled,
                        // to whoever handles navigation.
                        navigate(ReminderNavigateBack(it.reminderOptions))
                    }
                    emptyResult()
                }

                is ReminderDaySelected -> {
                    val daySelected = reminderEvent.day
                    val loaded = state as? ReminderViewLoaded
                    if (loaded != null) {
                        val reminderViewItem = loaded.reminderOptions
                        // There is no last-day guard here, so tapping the only selected day clears
                        // it and the label is built from an all-unselected list.
                        val updatedOptions = reminderViewItem.reminderRepeatOptions.map { item ->
                            if (item.name == daySelected.name) item.copy(isSelected = !item.isSelected) else item
                        }
                        val days = ReminderDaysViewItem(updatedOptions)
                        Flowable.just(
                            ReminderViewLoaded(
                                days,
                                reminderViewItem.copy(
                                    reminderRepeatOptions = updatedOptions,
                                    repeatOptionsFormattedText = domainMapper.repeatLabel(updatedOptions)
                                )
                            )
                        )
                    } else {
                        Flowable.just(state)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
