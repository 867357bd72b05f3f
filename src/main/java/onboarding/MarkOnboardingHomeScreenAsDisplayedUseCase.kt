package onboarding

import io.reactivex.rxjava3.core.Completable
import org.quasania.android.cache.log.AnalyticsOnboardingHomeScreenCacheImpl

/** Records that the onboarding's home screen was shown. */
class MarkOnboardingHomeScreenAsDisplayedUseCase(private val cache: AnalyticsOnboardingHomeScreenCacheImpl) {
    fun execute(params: Void?): Completable = cache.add(true)
}
