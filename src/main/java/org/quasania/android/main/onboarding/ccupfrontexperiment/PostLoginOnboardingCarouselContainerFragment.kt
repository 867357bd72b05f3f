/*
 * Logs an analytics display-screen event as the onboarding carousel moves between pages. The
 * public positionLiveData is observed only between onResume and onPause, and each position goes to
 * onPositionChanged. That method drops a repeat of the last position and maps positions 0 to 4 to
 * events, with position 0 chosen by the experience level from the navigation arguments. A
 * navigation destination listener is added and removed on the same resume/pause pair.
 */
package org.quasania.android.main.onboarding.ccupfrontexperiment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import carousel.CarouselArgs
import carousel.CarouselViewModel
import common.ExperienceLevel
import databinding.CarouselContainerBinding
import app.log.Logger2 as Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.presentation.features.base.BaseFragment

class PostLoginOnboardingCarouselContainerFragment :
    BaseFragment<CarouselContainerBinding>(
        CarouselContainerBinding::inflate,
    ) {
    private val args: CarouselArgs by navArgs()

    private val analyticsManager: AnalyticsManager by inject()

    /**
     * Must be assigned before onResume, because the observer is attached only there; if it is null
     * at that point, no positions are tracked until the next resume.
     */
    var positionLiveData: MutableLiveData<Int>? = null

    private var maxPosition: Int = 4

    /**
     * Starts at -1, so the first real position, including 0, is never treated as a repeat.
     */
    private var previousPosition: Int = -1

    private fun onPositionChanged(positionReached: Int, levelOfExperience: ExperienceLevel?) {
        Logger.log("Log display screen position $positionReached, levelOfExperience $levelOfExperience")
        // LiveData hands its latest value to an observer that is attached again on resume, so this
        // check stops the same page from being logged twice in a row.
        if (previousPosition == positionReached) return

        // Positions above 4 log nothing but still update previousPosition; for example, 5 logs no
        // event and previousPosition becomes 5.
        if (positionReached <= maxPosition) {
            when (positionReached) {
                // The first page's event depends on the answered experience level; a null level
                // logs nothing.
                0 -> when (levelOfExperience) {
                    ExperienceLevel.STARTING_OUT ->
                        analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.OnboardingQuestion2Answer1))

                    ExperienceLevel.SOME_PRACTICE ->
                        analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.OnboardingQuestion2Answer2))

                    ExperienceLevel.MORE_EXPERIENCED ->
                        analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.OnboardingQuestion2Answer3))

                    else -> {}
                }

                1 -> analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.OnboardingValue1))
                2 -> analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.OnboardingValue2))
                3 -> analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.OnboardingValue3))
                4 -> analyticsManager.logEvent(DisplayScreen(DisplayScreen.Type.OnboardingValue4))
            }
        }

        Logger.log("Setting previous pager position to $positionReached")
        // Only consecutive duplicates are dropped, so the sequence 1, 2, 1 logs OnboardingValue1
        // twice.
        previousPosition = positionReached
    }

    /**
     * Kept as a single field instance so onPause can remove the exact observer that onResume
     * added; the arguments are read on every emission.
     */
    private val positionObserver =
        Observer { position: Int ->
            onPositionChanged(position, args.levelOfExperience)
        }

    public override fun onPause() {
        super.onPause()

        // Paired with the add in onResume, so the listener is active only while the fragment is
        // resumed.
        findNavController().removeOnDestinationChangedListener(destinationListener)

        // Detaches explicitly on pause instead of waiting for the view lifecycle to end, so events
        // are logged only while the screen is resumed.
        positionLiveData?.removeObserver(positionObserver)
    }

    override fun onResume() {
        super.onResume()

        findNavController().addOnDestinationChangedListener(destinationListener)

        positionLiveData?.observe(viewLifecycleOwner, positionObserver)
    }

    private val viewModel: CarouselViewModel by viewModel()

    /**
     * Stored as a field so the same instance can be passed to both addOnDestinationChangedListener
     * and removeOnDestinationChangedListener.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, _, _ ->
            withBinding { }
        }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        withBinding { }
    }
}
