/*
 * Builds the Completable for one of the owner's deferred actions only when call() runs. Kind 0
 * reapplies the sleep timer from current settings. Any other kind saves the previous-to-current
 * change as closed by player resume.
 */
package app.navargs

import org.quasania.android.analytics.model.BottomSheetClosingMethod
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * Builds the completable for one of two deferred actions of [owner]; [kind] selects which.
 */
class ResumeCallable(
    val owner: ZenleLorSettingsEventProcessor,
    val previous: ZenleLorSettingsViewItem,
    val current: ZenleLorSettingsViewItem,
    val kind: Int
) : Callable<Completable> {
    override fun call(): Completable {
        return when (kind) {
            // If only other settings differ, such as both items having the timer on with the same
            // option, nothing is applied.
            0 -> if (
                current.isSleepTimerEnabled == previous.isSleepTimerEnabled &&
                current.sleepTimerOption == previous.sleepTimerOption) {
                Completable.complete()
            } else {
                // Uses the first emitted player mode and sleep timer state; if either stream
                // completes without a value, firstOrError makes the Completable fail.
                Single.zip(
                    owner.playerModeManager.observeState().firstOrError(),
                    owner.sleepTimer.observeState().firstOrError(),
                    ::Pair
                ).flatMapCompletable { (playerMode, sleepTimerState) ->
                    owner.applySleepTimer(current, playerMode, sleepTimerState)
                }
            }
            else -> owner.saveSettingsCompletable(
                previous,
                current,
                BottomSheetClosingMethod.PlayerResume)
        }
    }
}
