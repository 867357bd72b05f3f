package onboarding

import app.course.usecase.ObserveContentUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the onboarding is deferred to the home screen: every course is loaded and the onboarding's
 * home screen was not shown yet (the rule of app.onboarding.AllCoursesLoadedUseCase).
 */
class IsDeferredOnboardingUseCase(
    private val isAllCoursesLoaded: ObserveContentUseCase,
    private val isOnboardingHomeScreenDisplayed: IsOnboardingHomeScreenDisplayedUseCase,
) {
    fun execute(params: Void?): Flowable<Boolean> = Flowable.combineLatest(
        isAllCoursesLoaded.observeContent(),
        isOnboardingHomeScreenDisplayed.execute(null),
    ) { loaded, displayed -> loaded && !displayed }
}
