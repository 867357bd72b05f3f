/*
 * One function object with three behaviours selected by type. Type 1 applies a new ViewState to
 * the view model and raises navigation events, and type 2 returns the Completable that refreshes
 * content. Type 0, or any other value, maps a setup and subscription pair to a ViewState. Input
 * and output are untyped, so each caller casts the result to what its branch returns.
 */
package onboarding.flow

import app.onboarding2.LongBoardingSetup
import app.onboarding2.OnboardingStep
import app.onboarding2.OnboardingSteps
import io.reactivex.rxjava3.core.Completable
import onboarding.route.Route

/**
 * Maps the long boarding setup and subscription status to a view state, applies
 * new view states and refreshes content when not all courses are loaded
 */
class StateTransformer(private val viewModel: OnboardingViewModel, private val type: Int) :
    (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (type) {
            1 -> {
                val newViewState = input as ViewState
                val oldViewState = viewModel.state.value
                val oldLoadedState = oldViewState as? LoadedState
                when {
                    // The first state after Loading is stored as it is and raises no navigation
                    // event.
                    viewModel.state.value is ViewStateLoading -> {
                        viewModel.state.value = newViewState
                    }
                    newViewState is LoadedState -> {
                        if (oldLoadedState != null) {
                            // The stored route stays the old one; only the step index is updated.
                            viewModel.state.value = LoadedState(oldLoadedState.route, newViewState.currentStep)
                        }
                        // Going from step 2 to step 1 navigates back to the new route. Going from
                        // 0 to 1, or from any non-loaded state (treated as step 0), navigates
                        // forward.
                        val oldStep = oldLoadedState?.currentStep ?: 0
                        val newRoute = newViewState.route
                        if (oldStep > newViewState.currentStep) {
                            viewModel.handleEvent(NavigateBackEvent(newRoute))
                        } else {
                            viewModel.handleEvent(NavigateToRouteEvent(newRoute))
                        }
                    }
                }
                // A state that is not LoadedState, arriving after loading, changes nothing.
                Unit
            }
            2 -> {
                val isLoaded = input as Boolean
                if (isLoaded) {
                    Completable.complete()
                } else {
                    viewModel.updateContentUseCase.execute(null)
                }
            }
            else -> {
                val (longBoardingSetup, subscribed) = input as Pair<LongBoardingSetup, Boolean>
                val steps = OnboardingSteps.steps
                val currentStep = longBoardingSetup.currentStep
                // The position in OnboardingSteps.steps becomes the step number that branch 1
                // compares.
                val currentStepIndex = steps.indexOf(currentStep)
                when (currentStep) {
                    OnboardingStep.LevelOfExperience -> {
                        val route = Route.LevelOfExperience
                        LoadedState(route, currentStepIndex)
                    }
                    OnboardingStep.CourseIntroduction -> {
                        val route = Route.OnboardingCarousel
                        LoadedState(route, currentStepIndex)
                        }
                    // Subscription and Main return ViewStateNone, which branch 1 stores only if
                    // state is still Loading. They also raise events that NavigationEventHandler's
                    // default branch maps to the tab bar, plus checkout when the user is not
                    // subscribed.
                    OnboardingStep.Subscription -> {
                        if (subscribed) {
                            viewModel.handleEvent(ProgressEvent)
                        } else {
                            viewModel.handleEvent(NoProgressEvent)
                        }
                        ViewStateNone
                        }
                    OnboardingStep.Main -> {
                        viewModel.handleEvent(ProgressEvent)
                        ViewStateNone
                    }
                }
            }
        }
    }
}
