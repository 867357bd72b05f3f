/*
 * Works out how many days lie between a user's subscription start and end, using the date helper,
 * and emits that number as a Single.
 */
package app.usecase2

import kotlinx.datetime.Instant
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.scheduling.SchedulerProvider
import app.serialization.SubscriptionSource
import app.serialization.UserModel
import app.time.InstantDateUtils
import app.util.optional.UseCase
import java.util.concurrent.TimeUnit

class AccessExpiryUseCase(
    private val dateTimeHelper: InstantDateUtils,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<UserModel, Any?>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: UserModel): Single<Int> {
        // If either the start or the expiry time is missing, the result is 0 and the date helper
        // is not called.
        val startTime: Instant = params.userSubscription.startTime ?: return Single.just(0)
        val expiresAt: Instant = params.userSubscription.expiresAt ?: return Single.just(0)

        // Open access gets one extra minute on its end time.
        val checkedTimestamp = if (params.userSubscription.source == SubscriptionSource.OPEN_ACCESS) {
            // One minute is 60,000 ms, so an expiry at epoch millisecond 1,000,000 is checked as
            // 1,060,000.
            Instant.fromEpochMilliseconds(TimeUnit.MINUTES.toMillis(1) + expiresAt.toEpochMilliseconds())
        } else {
            expiresAt
        }

        return Single.just(dateTimeHelper.daysBetween(startTime, checkedTimestamp))
    }
}
