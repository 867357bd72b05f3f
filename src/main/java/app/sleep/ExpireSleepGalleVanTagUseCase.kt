/*
 * Clears the stored sleep tag expiry date once the tag should no longer show. It takes the first
 * pair of current user and a present expiry date. It then resets the setting to its default when
 * the user is premium or when the expiry date plus the configured day count has passed. Otherwise
 * it completes and changes nothing.
 */
package app.sleep

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.support.FetchUserStatusUseCase

class ExpireSleepGalleVanTagUseCase(
    private val getUserUseCase: FetchUserStatusUseCase,
    private val localSettingsRepository: LocalSettingsRepository,
    private val sleepGalleVanTagExpiryCountInjectablePrimitive: SleepGalleVanTagExpiryCountInjectablePrimitive,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: Void?): Completable = expireTags()

    /**
     * If the combined stream ends before any stored date arrives, firstOrError turns that into an
     * error.
     */
    fun expireTags(): Completable =
        // Pairs the current user with the stored tag expiry date and acts on the first usable pair
        Flowable.combineLatest(
            getUserUseCase.createFlowable(null),
            localSettingsRepository.sleepGalleVanTagExpiryDateCache.observe().distinctUntilChanged(),
            ::Pair
        )
            .filter { (_, expiryDateOptional) -> expiryDateOptional.toNullable() != null }
            .firstOrError()
            .flatMapCompletable {
                val (getUserOptional, expiryDateOptional) = it
                // A missing user ends the work with a plain completion, and so does a missing
                // date.
                getUserOptional.fold(Completable::complete) { user ->
                    expiryDateOptional.fold(Completable::complete) { expiryDate ->
                        Completable.defer {
                            val daysToExpiry = sleepGalleVanTagExpiryCountInjectablePrimitive.get()
                            // Example: a stored date on day 10 with a count of 7 gives day 17, and
                            // the tag is cleared at any moment after day 17.
                            val endOfTagDate = expiryDate.plusDays(daysToExpiry.toLong())
                            val isPremiumUser = user.appPremiumUser
                            val withinExpiry = endOfTagDate.toEpochMilli() < System.currentTimeMillis()
                            if (isPremiumUser || withinExpiry) {
                                localSettingsRepository.sleepGalleVanTagExpiryDateCache.update { LocalSettingsRepository.DEFAULT_SLEEP_TODAYS_SETTINGS_TAG_EXPIRY_DATE }
                            } else Completable.complete()
                        }
                    }
                }
            }
}
