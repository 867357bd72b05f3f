package app.explore

import app.interruption.Interruption
import app.interruption.InterruptionCategory
import app.interruption.InterruptionManager
import app.interruption.InterruptionPriority
import app.log.Logger2
import app.settings3.ClearSettingsUseCase
import app.settings3.CooldownCheckUseCase
import app.settings3.KeepDateUpdate
import app.settings3.UpdateSettingsUseCase
import dialogs.DialogBuilder
import dialogs.DialogNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import org.quasania.android.R

/**
 * The My List e-mail enrollment manager: after the user pins new items to My List, the enrollment
 * prompt is queued as an interruption once its cooldown allows, shown as the
 * "my_list_enrollment_dialog" dialog, and the answer is stored in the My List preferences so the
 * cooldown starts again.
 */
class ExploreSortingUseCase(
    private val cooldownCheck: CooldownCheckUseCase,
    private val updateSettings: UpdateSettingsUseCase,
    private val clearSettings: ClearSettingsUseCase,
    private val dialogNavigator: DialogNavigator,
    private val interruptionManager: InterruptionManager,
) {
    private val disposables = CompositeDisposable()

    /** Newly pinned items show the prompt only when the cooldown check allows it. */
    fun onItemsPinned() {
        disposables += cooldownCheck.buildMaybe(null)
            .subscribe({ isDue -> if (isDue as Boolean) showEnrollment() }, { error -> Logger2.error(error) })
    }

    /**
     * Queues the prompt; it opens when the interruption queue reaches it and the interruption ends
     * once the answer is stored.
     */
    fun showEnrollment() {
        val finished = Single.create<Boolean> { emitter ->
            val dialog = dialogNavigator.show(ENROLLMENT_DIALOG_TAG) { builder: DialogBuilder ->
                builder.title(R.string.my_list_enrollment_title)
                builder.message(R.string.my_list_enrollment_message)
                builder.positiveButton({ dismiss: () -> Unit ->
                    dismiss()
                    emitter.onSuccess(true)
                }, R.string.my_list_enrollment_accept)
                builder.negativeButton({ dismiss: () -> Unit ->
                    dismiss()
                    emitter.onSuccess(true)
                }, R.string.my_list_enrollment_decline)
            }
            // With no activity to show it on, the prompt was not shown and nothing is stored.
            if (dialog == null) emitter.onSuccess(false)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            // Either answer stores the prompt date, so the cooldown starts from this prompt.
            .flatMapCompletable { shown -> if (shown) updateSettings.buildFlowFor(KeepDateUpdate) else Completable.complete() }
        val interruption = Interruption(
            priority = InterruptionPriority.Standard,
            category = InterruptionCategory.UserInitiated,
            finishedCallback = finished,
        )
        disposables += interruptionManager.addInterruption(interruption)
            .subscribe({}, { error -> Logger2.error(error) })
    }

    /** Drops the pending checks and prompts, e.g. when the activity that shows them goes away. */
    fun reset() {
        disposables.clear()
    }

    companion object {
        const val ENROLLMENT_DIALOG_TAG = "my_list_enrollment_dialog"
    }
}
