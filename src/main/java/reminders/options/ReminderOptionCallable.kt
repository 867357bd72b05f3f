/*
 * Wraps reminder-option writes and scheduling as Callables that return a CompletableSource, so the
 * completable is built only when called. The first stores a mapped option, the second stores a
 * disabled copy by way of the first, and the third hands the option to the repository's scheduler.
 */
package reminders.options

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import org.quasania.android.domain.reminders.model.ReminderOption
import java.util.concurrent.Callable

class ReminderOptionCallable(
    private val reminderOption: ReminderOption,
    private val repository: ReminderRepository,
) : Callable<CompletableSource> {

    override fun call(): CompletableSource {
        // When the mapper yields null, nothing is written and the returned completable finishes at
        // once.
        return repository.mapper.toEntity(reminderOption)
            ?.let { reminderOptionData -> repository.remindersCache.add(reminderOptionData) }
            ?: Completable.complete()
    }
}

class ReminderOptionCallable2(
    private val reminderOption: ReminderOption?,
    private val repository: ReminderRepository,
) : Callable<CompletableSource> {

    override fun call(): CompletableSource {
        // Stores the current option switched off, or a disabled default when there is none
        val reminderOption = this.reminderOption?.copy(isEnabled = false) ?: ReminderOption(
            isEnabled = false,
            reminderRepeatOptions = emptyList(),
        )
        // Deferring means the mapping and the cache write are set up only when the result is
        // subscribed.
        return Completable.defer { ReminderOptionCallable(reminderOption, repository).call() }
    }
}

class ReminderOptionCallable3(
    private val reminderOption: ReminderOption,
    private val repository: ReminderRepository,
) : Callable<CompletableSource> {

    override fun call(): CompletableSource {
        return repository.scheduleReminder(reminderOption)
    }
}
