/*
 * Runs the onboarding question screen about level of experience. The view model holds a
 * navigation-event LiveData. On first display the fragment logs a screen view and seeds that
 * LiveData with a selection for an experiment variant. It then observes the LiveData for the
 * view's lifetime and adds a back-press callback.
 */
package org.quasania.android.main.levelofexperience

import Af.BackPressedHandler
import Af.ExperienceSelection
import Af.ExperimentVariant
import Af.LazyInitializer
import Af.LevelOfExperienceAction
import Af.LevelOfExperienceArgs
import Af.LevelOfExperienceBindingInflater
import Af.LiveDataObserver
import Af.ViewModelStoreProvider
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.navArgs
import gc.LevelOfExperienceBinding
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.presentation.features.base.BaseFragment

@StabilityInferred(parameters = 0)
class LevelOfExperienceFragment : BaseFragment<LevelOfExperienceBinding>(LevelOfExperienceBindingInflater) {
    /**
     * With NONE mode, the first access to the view model must not race across threads.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, LazyInitializer(this, ViewModelStoreProvider(this, 1), 0))
    private val navArgs by navArgs<LevelOfExperienceArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(LevelOfExperienceAction(this, 0))
        val navigationEvent = viewModel.navigationEvent
        // On first display, log the screen and start with the experiment's selection
        if (navigationEvent.value == null) {
            viewModel.analyticsLogger.logEvent(DisplayScreen(DisplayScreen.Type.OnboardingQuestion2))
            navigationEvent.value = ExperienceSelection(ExperimentVariant.CCUpfrontExperiment)
        }
        // The value is set before observing, so the observer receives the current selection as
        // soon as the view becomes active. Delivery stops when the view is destroyed.
        navigationEvent.observe(viewLifecycleOwner, LiveDataObserver(LevelOfExperienceAction(this, 1)))
        // No callback is added if the fragment has no activity; otherwise it is removed along with
        // the view lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressedHandler(true, 0),
        )
    }
}
