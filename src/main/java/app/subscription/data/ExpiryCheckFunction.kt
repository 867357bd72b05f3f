/*
 * Decides, for a possibly absent user, whether the held subscription should be written to the
 * repository. It skips absent users and paying subscribers who are not on a trial. Otherwise it
 * sets an expiry 365 days past the purchase date for the three yearly plan types and 31 days past
 * it for any other plan. It stores the subscription only while that expiry is still ahead.
 * ExpiryErrorFunction ignores the error it gets and returns a CompletableFunction built around a
 * RepositoryAction for the same repository and subscription.
 */
package app.subscription.data

import app.lambdas3.UserDataModel
import app.rx.completable.CompletableFunction
import app.util.optional.Optional2
import billing.SubscriptionModel
import billing.YearlyAnniversaryPlan
import billing.YearlyPlan
import billing.YearlyTrialPlan
import chrono.Clock
import chrono.Durations
import chrono.PeriodUnit
import io.reactivex.rxjava3.core.Completable

class ExpiryCheckFunction(
    private val subscription: SubscriptionModel,
    private val subscriptionRepository: SubscriptionRepository
) : Function1<Optional2<UserDataModel>, Completable> {
    override fun invoke(userOpt: Optional2<UserDataModel>): Completable {
        val user = userOpt.getOrNull()
        // A trial subscriber passes this guard and goes through the expiry check like a
        // non-subscriber.
        if (user == null || (user.isSubscribed && !user.isTrialSubscription)) {
            return Completable.complete()
        }

        // With no purchase date the clock's current time is used, so the expiry lands 365 or 31
        // days ahead and the subscription is stored.
        val purchaseDate = subscription.purchaseDate ?: Clock.SYSTEM.now()

        val expiresAtNextYear = purchaseDate.plus(Durations.of(365, PeriodUnit.DAYS))
        val expiresNextMonth = purchaseDate.plus(Durations.of(31, PeriodUnit.DAYS))

        // Yearly plans count from the purchase date for a year, all other plans for a month.
        val expiryTime = when (subscription.subscriptionType) {
            is YearlyPlan -> expiresAtNextYear
            is YearlyAnniversaryPlan -> expiresAtNextYear
            is YearlyTrialPlan -> expiresAtNextYear
            else -> expiresNextMonth
        }

        // The comparison is strict, so an expiry equal to now counts as past. Example: a monthly
        // plan bought 40 days ago expired 9 days ago, so nothing is stored.
        return if (expiryTime.compareTo(Clock.SYSTEM.now()) > 0) {
            subscriptionRepository.storeSubscription(subscription)
        } else {
            Completable.complete()
        }
    }
}

class ExpiryErrorFunction(
    private val subscriptionRepository: SubscriptionRepository,
    private val subscription: SubscriptionModel
) : Function1<Throwable, Completable> {
    override fun invoke(error: Throwable): Completable {
        val action = RepositoryAction(0, subscriptionRepository, subscription)
        return CompletableFunction(action, 0)
    }
}
