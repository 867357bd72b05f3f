package app.cache.trial

import io.reactivex.rxjava3.core.Completable
import org.quasania.android.cache.openaccess.ExtendedOpenAccessTrialStartedCacheImpl
import org.quasania.android.cache.openaccess.OpenAccessTrialStartedCacheImpl

/**
 * Whether the open access trial, and its extended offer, have started: one stored flag each.
 */
class OpenAccessTrialStartedRepository(
    @JvmField val cache: OpenAccessTrialStartedCacheImpl,
    @JvmField val extendedCache: ExtendedOpenAccessTrialStartedCacheImpl,
) {
    /**
     * Stores [started] as the trial-started flag when subscribed.
     */
    fun observeTrialStarted(started: Boolean): Completable = Completable.defer { AddBooleanTask(this, started, 1).call() as Completable }
}
