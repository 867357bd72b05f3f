/*
 * Starts the onboarding pipelines the first time a navigator is attached, then defers to the base
 * attach. One subscription refreshes content based on a single course-loaded check. Another turns
 * the combined setup and subscription streams into view states and applies them through
 * StateTransformer.
 */
package onboarding.flow

import androidx.lifecycle.LiveData
import app.meditation.usecase.RefreshContentUseCase
import app.courses.IsAllCoursesLoadedUseCase
import app.longboarding.GetLongBoardingSetupUseCase
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.onboarding.OnboardingEventProcessor
import app.subscription.IsUserSubscribedUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Manages onboarding flow
 */
class OnboardingViewModel(
    override val eventProcessor: OnboardingEventProcessor,
    private val getLongBoardingSetupUseCase: GetLongBoardingSetupUseCase,
    private val isAllCoursesLoadedUseCase: IsAllCoursesLoadedUseCase,
    val updateContentUseCase: RefreshContentUseCase,
    private val isUserSubscribedUseCase: IsUserSubscribedUseCase,
) : BaseViewModel() {

    override fun attachNavigator(navigator: Navigator):
            LiveData<ViewState> {
        // Setup runs only while state is unset; later attachments skip it and keep the existing
        // subscriptions and state.
        if (state.value == null) {
            // Loading must be set before subscribing, because the apply transformer stores the
            // first emitted state directly, without navigating, only while state is Loading.
            state.value = ViewStateLoading
            disposables.clear()
            // Refresh content unless all courses are already loaded
            val refreshContent = StateTransformer(this, 2)
            disposables.add(
                isAllCoursesLoadedUseCase.execute(null).firstOrError()
                    .flatMapCompletable { isLoaded -> refreshContent(isLoaded) as Completable }
                    .subscribe({}, {})
            )
            // Combine the long boarding setup and the subscription status into one
            // observable that determines onboarding state
            val setupAndSubscription = Flowable.combineLatest(
                getLongBoardingSetupUseCase.execute(null),
                isUserSubscribedUseCase.execute(null),
                ::Pair
            )
            val toViewState = StateTransformer(this, 0)
            // combineLatest waits until both use cases have emitted once, then re-emits on each
            // change of either, so every change produces a fresh state.
            val viewStates = setupAndSubscription.map { toViewState(it) as ViewState }
            val applyViewState = StateTransformer(this, 1)
            disposables.add(viewStates.subscribe({ applyViewState(it) }, {}))
        }
        return super.attachNavigator(navigator)
    }

}
