package onboarding

import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.log.AnalyticsOnboardingHomeScreenCacheImpl

/** Whether the onboarding's home screen was shown already (false until it is marked). */
class IsOnboardingHomeScreenDisplayedUseCase(private val cache: AnalyticsOnboardingHomeScreenCacheImpl) {
    fun execute(params: Void?): Flowable<Boolean> = cache.observe().map { it.getOrNull() == true }
}
