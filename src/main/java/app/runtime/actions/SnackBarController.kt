package app.runtime.actions

import android.content.Context
import consumers.ErrorConsumer
import disposables.RxCompositeDisposable
import downloadsettings.GetDownloadSettingsUseCase
import errorreporting.ErrorReporter
import interruptions.InterruptionCategory
import interruptions.InterruptionCoordinator
import interruptions.InterruptionItem
import interruptions.InterruptionPriority
import java.util.concurrent.TimeUnit
import network.NetworkManager
import observers.CallbackObserver
import optional.NoValue
import reactive.RxCompletable
import scheduleddownloads.GetScheduledDownloadsCountUseCase
import schedulers.MainThreadSchedulers
import snackbar.SnackBarViewItem
import subjects.RxBehaviorSubject

/**
 * Shows snack bars through the interruption system and publishes them on [snackBarSubject].
 */
class SnackBarController(
    @JvmField val getDownloadSettings: GetDownloadSettingsUseCase,
    @JvmField val getScheduledDownloadsCount: GetScheduledDownloadsCountUseCase,
    @JvmField val networkManager: NetworkManager,
    @JvmField val interruptionCoordinator: InterruptionCoordinator,
    context: Context
) {

    /**
     * Holds the interruption subscriptions so they can be disposed together.
     */
    @JvmField
    val disposables = RxCompositeDisposable()

    /**
     * Latest snack bar request; starts out empty.
     */
    @JvmField
    val snackBarSubject = RxBehaviorSubject.createDefault<Any>(NoValue)

    /**
     * @return Flowable emitting the snack bar requests on the main thread
     */
    fun observeSnackBars() = snackBarSubject
        .subscribeOn(MainThreadSchedulers.mainThread())
        .observeOn(MainThreadSchedulers.mainThread())
        .toFlowable()

    /**
     * Queues the snack bar as an immediate, user-initiated interruption. It lasts for the item's own
     * duration, or 2500 ms when [function] is given and 1200 ms otherwise.
     *
     * @param snackBarViewItem The snack bar to display
     */
    fun showSnackBar(snackBarViewItem: SnackBarViewItem, function: (() -> Unit)?) {
        // Example: with no item duration and a callback, the bar stays 2500 ms; without a
        // callback, 1200 ms.
        val duration = snackBarViewItem.duration ?: if (function != null) 2500L else 1200L
        val category = InterruptionCategory.UserInitiated
        val priority = InterruptionPriority.Immediate
        // The timer is what ends the interruption, so the duration sets how long it blocks others.
        val timer = RxCompletable.timer(duration, TimeUnit.MILLISECONDS)
        val interruption = InterruptionItem(priority, category, timer)

        // Results are moved to the main thread before the completion callback runs.
        val completable = interruptionCoordinator.addInterruption(interruption)
            .observeOn(MainThreadSchedulers.mainThread())
        // Case 0 publishes the request on snackBarSubject, so it is only published once the
        // coordinator completes the interruption.
        val onComplete = DispatchRunnable(this, snackBarViewItem, function, 0)
        val onError = ErrorConsumer(ErrorReporter(29), 20)
        // Kept in disposables so a pending snack bar can be cancelled with the controller.
        val observer = CallbackObserver(0, onError, onComplete)
        completable.subscribe(observer)

        disposables.add(observer)
    }

}
