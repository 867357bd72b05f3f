package app.runtime.actions

import android.content.Context
import app.course.download.ObserveDownloadStateUseCase as GetDownloadSettingsUseCase
import app.interruption.Interruption as InterruptionItem
import app.interruption.InterruptionCategory
import app.interruption.InterruptionManager as InterruptionCoordinator
import app.interruption.InterruptionPriority
import app.log.Logger2
import app.network.NetworkManager
import app.offline.ObserveDownloadedCoursesUseCase as GetScheduledDownloadsCountUseCase
import app.snackbar.SnackBarRequest
import app.util.optional.Empty
import app.util.optional.Success
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.snackbar.PlaylistEvent as SnackBarViewItem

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
    val disposables = CompositeDisposable()

    /**
     * Latest snack bar request; starts out empty.
     */
    @JvmField
    val snackBarSubject: BehaviorSubject<Any> = BehaviorSubject.createDefault(Empty)

    /**
     * @return Flowable emitting the snack bar requests on the main thread
     */
    fun observeSnackBars() = snackBarSubject
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Queues the snack bar as an immediate, user-initiated interruption. It lasts for the item's own
     * duration, or 2500 ms when [function] is given and 1200 ms otherwise.
     *
     * @param snackBarViewItem The snack bar to display
     */
    fun showSnackBar(snackBarViewItem: SnackBarViewItem, function: (() -> Unit)?) {
        // Example: with no item duration and a callback, the bar stays 2500 ms; without a
        // callback, 1200 ms.
        val duration = snackBarViewItem.customDurationMillis ?: if (function != null) 2500L else 1200L
        val category = InterruptionCategory.UserInitiated
        val priority = InterruptionPriority.Immediate
        // The timer is what ends the interruption, so the duration sets how long it blocks others.
        val timer = Completable.timer(duration, TimeUnit.MILLISECONDS)
        val interruption = InterruptionItem(priority = priority, category = category, finishedCallback = timer)

        // Results are moved to the main thread before the completion callback runs.
        val completable = interruptionCoordinator.addInterruption(interruption)
            .observeOn(AndroidSchedulers.mainThread())
        // The request is published on snackBarSubject only once the coordinator completes the
        // interruption, i.e. when this snack bar's turn comes.
        // Kept in disposables until it finishes, so a pending snack bar can be cancelled with the
        // controller.
        completable.subscribe(
            { snackBarSubject.onNext(Success(SnackBarRequest(snackBarViewItem, function))) },
            { Logger2.errorThrowable(it) },
            disposables
        )
    }

}
